/*
 * Tests the mod end to end through its Fabric entry points and the Architectury events they
 * register: registries, using the sack, the menu and its screen, tooltips, auto-pickup, what
 * happens to sacks at death, and loot pools. The static block initializes the common and client
 * sides once for the whole class, so every test shares the registries and the registered listeners
 * but builds its own players and stacks. Helpers put stacks into given inventory slots, fire
 * events in the order the game would, and turn the results into counts or short strings, so every
 * assertion compares against a literal.
 */
package org.solvaria.rogalik.wallet.fabric;

import static org.junit.jupiter.api.Assertions.*;

import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.LootEvent;
import dev.architectury.event.events.common.PlayerEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

import org.junit.jupiter.api.Test;
import org.solvaria.rogalik.wallet.client.WalletScreen;
import org.solvaria.rogalik.wallet.enchantment.ModEnchantments;
import org.solvaria.rogalik.wallet.item.ModDataComponents;
import org.solvaria.rogalik.wallet.item.ModItems;
import org.solvaria.rogalik.wallet.menu.ModMenuTypes;
import org.solvaria.rogalik.wallet.menu.WalletMenu;

/** The mod's jobs, from its start; it starts once per JVM, as its events are static. */
class WalletTest {
    /**
     * One registry view shared by enchanted and pools as the lookup for enchantments.
     */
    private static final RegistryAccess REGISTRIES = new RegistryAccess();
    /**
     * Each recorded blit line starts with this text, followed by x, y, u, v, width and height.
     */
    private static final String TEXTURE = "blit wallet:textures/gui/container/wallet.png ";

    static {
        new WalletFabric().onInitialize();
        new WalletFabricClient().onInitializeClient();
    }

    @Test
    void startRegistersTheModAndBindsItsScreen() {
        // Comparing the key sets' text also checks the order of registration.
        String items = "[wallet:coin_1, wallet:coin_5, wallet:coin_10, wallet:coin_20, wallet:coin_50, wallet:coin_100, "
                + "wallet:coin_500, wallet:coin_sack]";
        assertEquals(items, BuiltInRegistries.ITEM.keySet().toString());
        // The three components are auto_pickup, creator and owner_uuid.
        assertEquals(3, BuiltInRegistries.DATA_COMPONENT_TYPE.keySet().size());
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("wallet", "wallet"));
        assertEquals(items, tab.getDisplayItems().stream().map(ItemStack::getItem).toList().toString());
        assertEquals("wallet:coin_500 Wallet", tab.getIconItem().getItem() + " " + tab.getDisplayName().getString());
        // Only checks that the menu type is bound to WalletScreen; the container id does not
        // matter here.
        assertInstanceOf(WalletScreen.class, openScreen(player("Viewer"), 1));
    }

    @Test
    void openingStampsTheFirstOpenerAndOpensTheMenuOnTheHeldSack() {
        ItemStack sack = sack();
        ServerPlayer alice = player("Alice", sack);
        // Alice is the first to use the sack, so she becomes its creator and owner.
        assertEquals(InteractionResult.SUCCESS, use(alice));
        assertTrue(assertInstanceOf(WalletMenu.class, alice.containerMenu).stillValid(alice));
        // The main hand no longer holds that very stack, so the menu becomes invalid.
        alice.getInventory().selected = 1;
        assertFalse(alice.containerMenu.stillValid(alice));
        // A second player can still open a sack without the owner rope, but that does not change
        // the stored creator or owner.
        assertEquals(InteractionResult.SUCCESS, use(player("Bob", sack)));
        assertEquals("Alice", sack.get(ModDataComponents.CREATOR.get()));
        assertEquals(alice.getUUID(), sack.get(ModDataComponents.OWNER_UUID.get()));

        // A player on a client-side level gets SUCCESS, but no menu is opened.
        Player client = new Player(new Level(true), "Carol");
        client.getInventory().setItem(0, sack());
        assertEquals(InteractionResult.SUCCESS, use(client));
        assertNull(client.containerMenu);
    }

    @Test
    void ownerRopeRefusesEveryoneButTheOwner() {
        ItemStack sack = enchanted(sack(), ModEnchantments.OWNER_ROPE, 1);
        ServerPlayer owner = player("Owner", sack);
        // The first use stamps the owner, and the owner rope checks later users against it.
        use(owner);
        ServerPlayer thief = player("Thief", sack);
        assertEquals(InteractionResult.FAIL, use(thief));
        assertNull(thief.containerMenu);
        assertEquals("Only its owner can open this sack", thief.overlayMessage.getString());
        assertEquals(InteractionResult.SUCCESS, use(owner));
    }

    @Test
    void shiftClickStoresCoinsOnlyAndTakesThemBack() {
        ItemStack sack = sack();
        // Hotbar layout: 0 is the held sack, 1 holds 30 coins, 2 a book and 3 another sack.
        ServerPlayer player = player("Storer", sack, coins(ModItems.COIN_5, 30), new ItemStack(Items.ENCHANTED_BOOK), sack());
        use(player);
        // Hotbar slot n is menu slot 48 + n, after the 21 wallet slots and the 27 inventory slots.
        for (int slot = 49; slot <= 51; slot++) {
            player.containerMenu.quickMoveStack(player, slot);
        }
        assertEquals(List.of("30 wallet:coin_5"), contents(sack));
        // The book and the second sack are refused by the wallet slots, so three single stacks
        // remain in the inventory.
        assertEquals(List.of(1, 1, 1), loose(player, Items.ENCHANTED_BOOK, ModItems.WALLET_COIN_SACK.get()));
        // Wallet slot 0 sends the 30 coins back into the player's inventory.
        player.containerMenu.quickMoveStack(player, 0);
        assertEquals(List.of(), contents(sack));
        assertEquals(List.of(30), loose(player, ModItems.COIN_5.get()));
    }

    @Test
    void autoPickupToggleWorksOnTheMenuAndTheScreen() {
        ItemStack sack = sack();
        ServerPlayer server = player("Toggler", sack);
        use(server);
        // The first click turns the flag on and the second turns it off, while button 1 is
        // refused.
        assertTrue(server.containerMenu.clickMenuButton(server, 0));
        assertTrue(sack.get(ModDataComponents.AUTO_PICKUP.get()));
        assertTrue(server.containerMenu.clickMenuButton(server, 0));
        assertFalse(server.containerMenu.clickMenuButton(server, 1));
        assertFalse(sack.get(ModDataComponents.AUTO_PICKUP.get()));

        WalletScreen screen = openScreen(server, server.containerMenu.containerId);
        // The screen centres its 176 by 167 image, so left and top are the image's corner.
        int left = (screen.width - 176) / 2;
        int top = (screen.height - 167) / 2;
        // The toggle covers x 142 to 151 and y 3 to 12, so x 152 misses; at x 142 the right
        // button, 1, is refused.
        assertFalse(screen.mouseClicked(new MouseButtonEvent(left + 152, top + 3, 0), false));
        assertFalse(screen.mouseClicked(new MouseButtonEvent(left + 142, top + 3, 1), false));
        // Expected draw order: background, toggle icon (u 180 while off), the title with shadow,
        // then the inventory label.
        assertEquals(List.of(TEXTURE + left + " " + top + " 0.0 0.0 176 167",
                TEXTURE + (left + 142) + " " + (top + 3) + " 180.0 0.0 10 10",
                "text Coin Sack 24 6 ffffffff true", "text container.inventory 8 73 ff404040 false"), render(screen, 0, 0));
        // The game mode was built on the server player, so this click reaches its menu and the
        // sack's flag turns on.
        assertTrue(screen.mouseClicked(new MouseButtonEvent(left + 151, top + 12, 0), false));
        assertTrue(sack.get(ModDataComponents.AUTO_PICKUP.get()));
        List<String> drawn = render(screen, left + 142, top + 3);
        // The icon now uses u 194, the 'on' picture, and hovering over it adds the tooltip as the
        // fifth draw.
        assertEquals(TEXTURE + (left + 142) + " " + (top + 3) + " 194.0 0.0 10 10", drawn.get(1));
        assertEquals("tooltip Auto-pickup", drawn.get(4));
    }

    @Test
    void tooltipShowsCreatorOrOwnerTotalValueAndEnchantments() {
        // Value: 3 × 20 + 1 × 500 = 560; the empty slot between them adds nothing.
        ItemStack sack = sack(coins(ModItems.COIN_20, 3), ItemStack.EMPTY, coins(ModItems.COIN_500, 1));
        assertEquals(List.of("Total value: 560"), tooltip(sack));
        use(player("Dave", sack));
        assertEquals(List.of("Creator: Dave", "Total value: 560"), tooltip(sack));
        enchanted(sack, ModEnchantments.OWNER_ROPE, 1);
        enchanted(sack, ModEnchantments.WALLET_GUARDIAN, 2);
        enchanted(sack, ModEnchantments.FRAGILITY, 1);
        // With the owner rope the line reads Owner instead of Creator, and each enchantment adds
        // its own line.
        assertEquals(List.of("Owner: Dave", "Total value: 560", "Only the owner can open the sack",
                "Keeps the sack through death", "Breaks on death, spilling the coins"),
                tooltip(sack));
    }

    @Test
    void pickedUpCoinsGoIntoTheSack() {
        ItemStack sack = autoPickup(sack());
        ServerPlayer player = player("Picker", sack);
        pickUp(player, coins(ModItems.COIN_5, 30));
        assertEquals(List.of(), loose(player, ModItems.COIN_5.get()));
        assertEquals(List.of("30 wallet:coin_5"), contents(sack));
    }

    @Test
    void coinsTopUpStacksFirstFillSacksInOrderAndLeaveTheRestLoose() {
        // The first sack holds 50 coins in its slot 1; both sacks have auto-pickup on.
        ItemStack first = autoPickup(sack(ItemStack.EMPTY, coins(ModItems.COIN_5, 50)));
        ItemStack second = autoPickup(sack());
        // Slot 0 holds a sack without auto-pickup, which must take nothing.
        ServerPlayer player = player("Filler", sack(), first, second);
        pickUp(player, coins(ModItems.COIN_5, 20));
        // 20 coins: 14 top the 50 up to 64, then the remaining 6 go into the first empty slot,
        // slot 0.
        assertEquals(List.of("6 wallet:coin_5", "64 wallet:coin_5"), contents(first));
        // 58 fill slot 0, 19 × 64 fill the other empty slots, so the first sack is full, and 100
        // go on to the second sack.
        pickUp(player, coins(ModItems.COIN_5, 58 + 19 * 64 + 100));
        assertEquals(Collections.nCopies(21, "64 wallet:coin_5"), contents(first));
        assertEquals(List.of("64 wallet:coin_5", "36 wallet:coin_5"), contents(second));
        assertEquals(List.of(), contents(player.getInventory().getItem(0)));

        // With the second sack gone and the first full, 7 new coins and a book stay loose.
        player.getInventory().setItem(2, ItemStack.EMPTY);
        pickUp(player, coins(ModItems.COIN_5, 7));
        pickUp(player, new ItemStack(Items.ENCHANTED_BOOK));
        assertEquals(List.of(7, 1), loose(player, ModItems.COIN_5.get(), Items.ENCHANTED_BOOK));
    }

    @Test
    void guardianKeepsTheSackTwiceThenFragilityBreaksIt() {
        ItemStack sack = enchanted(sack(coins(ModItems.COIN_100, 3)), ModEnchantments.WALLET_GUARDIAN, 2);
        // The book is in slot 0 and the guardian sack, holding 3 coins of 100, in slot 1.
        ServerPlayer player = player("Mortal", new ItemStack(Items.ENCHANTED_BOOK), sack);
        die(player);
        // Only one of the two stacks is left on the dead player, even after a join event fires for
        // it.
        PlayerEvent.PLAYER_JOIN.invoker().join(player);
        assertEquals(List.of(1), loose(player, Items.ENCHANTED_BOOK, ModItems.WALLET_COIN_SACK.get()));
        player = respawn(player);
        ItemStack kept = player.getInventory().getItem(0);
        assertEquals(List.of("3 wallet:coin_100"), contents(kept));
        // Respawning hands the kept sack to the new player in slot 0, with guardian down from 2 to
        // 1.
        assertEquals(1, ModEnchantments.getLevel(kept, ModEnchantments.WALLET_GUARDIAN));

        die(player);
        player = respawn(player);
        kept = player.getInventory().getItem(0);
        // A second death uses up the last guardian level and adds fragility 1.
        assertEquals(0, ModEnchantments.getLevel(kept, ModEnchantments.WALLET_GUARDIAN));
        assertEquals(1, ModEnchantments.getLevel(kept, ModEnchantments.FRAGILITY));

        player.setPos(4, 64, -2);
        die(player);
        assertTrue(respawn(player).getInventory().getItem(0).isEmpty());
        ItemEntity coins = dropped(player);
        // Fragility breaks the sack on the third death and drops its coins at the player's x, y +
        // 0.5 and z.
        assertEquals("4.0 64.5 -2.0", coins.position().x + " " + coins.position().y + " " + coins.position().z);
        // Wrapping the dropped stack in a new sack lets contents read it.
        assertEquals(List.of("3 wallet:coin_100"), contents(sack(coins.getItem())));
        assertTrue(coins.hasPickUpDelay());
    }

    @Test
    void plainSacksARepeatedDeathAWonGameAndAFullInventory() {
        ItemStack plain = sack();
        // A plain sack in slot 0 and a guardian 2 sack in slot 1.
        ServerPlayer player = player("Twice", plain, enchanted(sack(), ModEnchantments.WALLET_GUARDIAN, 2));
        die(player);
        ItemStack later = enchanted(sack(), ModEnchantments.FRAGILITY, 1);
        player.getInventory().setItem(1, later);
        // A second death before any respawn leaves the plain sack and the newly placed fragility
        // sack in their slots untouched.
        die(player);
        assertSame(plain, player.getInventory().getItem(0));
        assertSame(later, player.getInventory().getItem(1));
        player = respawn(player);
        // The respawned player gets exactly one sack: the guardian one, now at level 1.
        assertEquals(1, ModEnchantments.getLevel(player.getInventory().getItem(0), ModEnchantments.WALLET_GUARDIAN));
        assertEquals(List.of(1), loose(player, ModItems.WALLET_COIN_SACK.get()));

        die(player);
        ServerPlayer afterEnd = player("Twice");
        // A clone after winning the game gives the new player no sack.
        PlayerEvent.PLAYER_CLONE.invoker().clone(player, afterEnd, true);
        assertEquals(List.of(), loose(afterEnd, ModItems.WALLET_COIN_SACK.get()));
        // All 36 slots full of books, so a sack given on join cannot fit.
        ServerPlayer joined = player("Twice", Collections.nCopies(36, new ItemStack(Items.ENCHANTED_BOOK)).toArray(ItemStack[]::new));
        PlayerEvent.PLAYER_JOIN.invoker().join(joined);
        // A new player of the same name who joins with a full inventory gets a coin sack dropped
        // into the world, with no pickup delay.
        assertSame(ModItems.WALLET_COIN_SACK.get(), dropped(joined).getItem().getItem());
        assertFalse(dropped(joined).hasPickUpDelay());
    }

    @Test
    void dungeonChestsGetTheOwnerRopeBookAndTheCoinPool() {
        // The dungeon gets two pools, the owner rope book at 0.12 and coins at 0.4, with weights
        // 12, 5, 2 and 1.
        assertEquals(List.of("0.12: minecraft:enchanted_book x1 [owner_rope=1.0]",
                "0.4: wallet:coin_1 x12, wallet:coin_5 x5, wallet:coin_10 x2, wallet:coin_20 x1"),
                pools(BuiltInLootTables.SIMPLE_DUNGEON, true));
    }

    @Test
    void eachTableListGetsItsOwnPoolAndOtherTablesNothing() {
        assertEquals(List.of("0.25: wallet:coin_1 x1, wallet:coin_5 x1, wallet:coin_10 x1, wallet:coin_20 x1"),
                pools(BuiltInLootTables.TRAIL_RUINS_ARCHAEOLOGY_RARE, true));
        assertEquals(List.of("0.25: wallet:coin_10 x1, wallet:coin_20 x1"),
                pools(BuiltInLootTables.SPAWNER_TRIAL_ITEMS_TO_DROP_WHEN_OMINOUS, true));
        assertEquals(List.of("0.6: wallet:coin_20 x4, wallet:coin_50 x3, wallet:coin_100 x2, wallet:coin_500 x1"),
                pools(BuiltInLootTables.END_CITY_TREASURE, true));
        // A table with no list of its own, such as a cow's, gets no pool.
        assertEquals(List.of(), pools(ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("entities/cow")), true));
        // The same dungeon table passed as not built-in gets nothing.
        assertEquals(List.of(), pools(BuiltInLootTables.SIMPLE_DUNGEON, false));
    }

    /**
     * Stacks go into slots from 0, so the first one is the one held in the main hand.
     */
    private static ServerPlayer player(String name, ItemStack... stacks) {
        ServerPlayer player = new ServerPlayer(new ServerLevel(), name);
        for (int slot = 0; slot < stacks.length; slot++) {
            player.getInventory().setItem(slot, stacks[slot]);
        }
        return player;
    }

    /**
     * fromItems keeps the given order, EMPTY gaps included, so a test can put coins into a chosen
     * sack slot.
     */
    private static ItemStack sack(ItemStack... coins) {
        ItemStack sack = new ItemStack(ModItems.WALLET_COIN_SACK.get());
        sack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(coins)));
        return sack;
    }

    private static ItemStack coins(Supplier<Item> coin, int count) {
        return new ItemStack(coin.get(), count);
    }

    private static ItemStack autoPickup(ItemStack sack) {
        sack.set(ModDataComponents.AUTO_PICKUP.get(), true);
        return sack;
    }

    private static ItemStack enchanted(ItemStack sack, ResourceKey<Enchantment> key, int level) {
        ModEnchantments.set(REGISTRIES, sack, key, level);
        return sack;
    }

    private static InteractionResult use(Player player) {
        // Calls the held item's use directly, as a right click in the main hand would.
        return player.getItemInHand(InteractionHand.MAIN_HAND).getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
    }

    private static List<String> contents(ItemStack sack) {
        // Lists each non-empty slot as count and item, in slot order; empty slots are skipped.
        return sack.get(DataComponents.CONTAINER).nonEmptyItemCopyStream().map(s -> s.getCount() + " " + s.getItem()).toList();
    }

    /**
     * One count per matching inventory stack, in slot order; coins inside sacks are not counted.
     */
    private static List<Integer> loose(Player player, Item... items) {
        List<Integer> counts = new ArrayList<>();
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            ItemStack stack = player.getInventory().getItem(slot);
            if (!stack.isEmpty() && List.of(items).contains(stack.getItem())) {
                counts.add(stack.getCount());
            }
        }
        return counts;
    }

    /** As the game does: the stack goes into the inventory, then the event fires with the picked-up count. */
    private static void pickUp(ServerPlayer player, ItemStack stack) {
        // The copy is taken first because add shrinks the given stack, leaving the entity with
        // whatever did not fit.
        ItemStack picked = stack.copy();
        player.getInventory().add(stack);
        PlayerEvent.PICKUP_ITEM_POST.invoker().pickup(player, new ItemEntity(player.level(), 0, 0, 0, stack), picked);
    }

    private static void die(ServerPlayer player) {
        // Health drops to 0 before the event, as it would for a player who really died.
        player.health = 0;
        EntityEvent.LIVING_DEATH.invoker().die(player, new DamageSource());
    }

    private static ServerPlayer respawn(ServerPlayer player) {
        // A new player in the same level and with the same name; wonGame false marks a respawn
        // after death.
        ServerPlayer respawned = new ServerPlayer((ServerLevel) player.level(), player.getName().getString());
        PlayerEvent.PLAYER_CLONE.invoker().clone(player, respawned, false);
        return respawned;
    }

    private static ItemEntity dropped(ServerPlayer player) {
        // Takes the first entity in the level, which these tests expect to be the drop.
        return (ItemEntity) ((ServerLevel) player.level()).getAllEntities().iterator().next();
    }

    private static WalletScreen openScreen(ServerPlayer server, int containerId) {
        Minecraft minecraft = Minecraft.getInstance();
        // The client player shares the server player's name, and the game mode sends button clicks
        // to the server player's menu.
        minecraft.player = new Player(new Level(true), server.getName().getString());
        minecraft.gameMode = new MultiPlayerGameMode(server);
        // Builds the screen through the menu type's factory, titled with the sack's hover name,
        // and leaves it as the current screen.
        MenuScreens.create(ModMenuTypes.WALLET.get(), minecraft, containerId, sack().getHoverName());
        return (WalletScreen) minecraft.screen;
    }

    private static List<String> render(WalletScreen screen, int mouseX, int mouseY) {
        // The graphics object records each draw call as one text line in drawn.
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, mouseX, mouseY, 0);
        return graphics.drawn;
    }

    private static List<String> tooltip(ItemStack sack) {
        List<Component> lines = new ArrayList<>();
        // Collects the hover text with an empty context, the default display and the normal flag.
        sack.getItem().appendHoverText(sack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    /** Each added pool as "chance: item xweight [enchantment=level], ...". */
    private static List<String> pools(ResourceKey<LootTable> table, boolean builtin) {
        List<LootPool.Builder> pools = new ArrayList<>();
        LootEvent.MODIFY_LOOT_TABLE.invoker().modifyLootTable(REGISTRIES, table, pools::add, builtin);
        return pools.stream().map(pool -> {
            // Every added pool must roll exactly once; its chance comes from the first condition.
            assertEquals(ConstantValue.exactly(1), pool.rolls);
            return pool.conditions.get(0).probability() + ": " + String.join(", ", pool.entries.stream()
                    .map(entry -> entry.item + " x" + entry.weight + String.join("", entry.functions.stream()
                            .map(function -> " " + function.enchantments.entrySet().stream()
                                    .map(e -> e.getKey().key().identifier().path() + "=" + e.getValue().value()).toList())
                            .toList()))
                    .toList());
        }).toList();
    }
}
