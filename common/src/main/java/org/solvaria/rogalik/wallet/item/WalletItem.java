/*
 * The coin sack opens a wallet menu on use, records its first opener as creator and owner, and
 * refuses to open for anyone else once it carries the owner-rope enchantment. Its tooltip shows
 * the recorded name, the summed face value of its stored coins and a description line for each of
 * three custom enchantments it carries. mayOpen is public and static, so the ownership rule can be
 * checked without an item instance.
 */
package org.solvaria.rogalik.wallet.item;

import dev.architectury.registry.menu.MenuRegistry;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

import org.solvaria.rogalik.wallet.enchantment.ModEnchantments;
import org.solvaria.rogalik.wallet.menu.WalletMenu;

public class WalletItem extends Item {

    public WalletItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Ownership checks, data writes and menu opening run only on the server; the client
        // returns SUCCESS unconditionally and never sends the refusal message itself.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            if (!mayOpen(stack, player)) {
                player.sendOverlayMessage(
                        Component.translatable("message.wallet.not_owner")
                                .withStyle(ChatFormatting.RED));
                return InteractionResult.FAIL;
            }
            // Only the first opener is recorded, and later openers never overwrite it. A sack that
            // received owner rope before anyone opened it binds to whoever opens it first, because
            // mayOpen allows an unset owner.
            if (!stack.has(ModDataComponents.CREATOR.get())) {
                stack.set(ModDataComponents.CREATOR.get(), player.getName().getString());
                stack.set(ModDataComponents.OWNER_UUID.get(), player.getUUID());
            }
            // The menu is given this same stack and hand, and the extra-data writer sends nothing.
            MenuRegistry.openExtendedMenu(serverPlayer, new SimpleMenuProvider(
                    (containerId, inventory, p) -> WalletMenu.server(containerId, inventory, stack, hand),
                    stack.getHoverName()), buf -> {
                    });
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Возвращает {@code true}, если кошелёк не зачарован «Верёвкой владельца»,
     * у него ещё нет владельца или игрок и есть его владелец.
     */
    public static boolean mayOpen(ItemStack stack, Player player) {
        // Without owner rope anyone may open. With it, a missing OWNER_UUID, as on a sack never
        // opened, also allows opening; otherwise the stored UUID must equal the player's.
        if (!ModEnchantments.has(stack, ModEnchantments.OWNER_ROPE)) {
            return true;
        }
        UUID owner = stack.get(ModDataComponents.OWNER_UUID.get());
        return owner == null || owner.equals(player.getUUID());
    }

    /**
     * Суммарная стоимость всех монет кошелька.
     */
    private static int totalValue(ItemStack stack) {
        // A missing container reads as empty and gives 0. Example: 2 coin_100 and 7 coin_1 give 2
        // × 100 + 7 × 1 = 207, and any non-coin stack adds 0.
        ItemContainerContents contents = stack.getOrDefault(
                DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        return contents.nonEmptyItemCopyStream()
                .mapToInt(s -> ModItems.coinValue(s.getItem()) * s.getCount())
                .sum();
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                TooltipDisplay tooltipDisplay,
                                Consumer<Component> tooltipAdder, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltipDisplay, tooltipAdder, flag);
        // With owner rope the name is labelled as owner, otherwise as creator; either way it is
        // the name stored on first open.
        String creator = stack.get(ModDataComponents.CREATOR.get());
        if (creator != null) {
            String key = ModEnchantments.has(stack, ModEnchantments.OWNER_ROPE)
                    ? "item.wallet.coin_sack.owner"
                    : "item.wallet.coin_sack.creator";
            tooltipAdder.accept(Component.translatable(key, creator)
                    .withStyle(ChatFormatting.GRAY));
        }
        // The total line is added every time, even for a never-opened sack, where it reads 0.
        tooltipAdder.accept(Component.translatable(
                        "item.wallet.coin_sack.total_value", totalValue(stack))
                .withStyle(ChatFormatting.GOLD));
        // Description lines follow this fixed order, owner rope, guardian, fragility, regardless
        // of the order the enchantments were applied in.
        addEnchantmentLore(stack, tooltipAdder, ModEnchantments.OWNER_ROPE,
                "enchantment.wallet.owner_rope.desc");
        addEnchantmentLore(stack, tooltipAdder, ModEnchantments.WALLET_GUARDIAN,
                "enchantment.wallet.wallet_guardian.desc");
        addEnchantmentLore(stack, tooltipAdder, ModEnchantments.FRAGILITY,
                "enchantment.wallet.fragility.desc");
    }

    private static void addEnchantmentLore(ItemStack stack,
                                           Consumer<Component> tooltipAdder,
                                           ResourceKey<Enchantment> enchantment,
                                           String descriptionKey) {
        // Adds nothing when the stack lacks the given enchantment.
        if (ModEnchantments.has(stack, enchantment)) {
            tooltipAdder.accept(Component.translatable(descriptionKey)
                    .withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        }
    }
}
