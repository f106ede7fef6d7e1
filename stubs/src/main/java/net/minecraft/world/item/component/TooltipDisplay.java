// Stand-in for Minecraft's tooltip display component.
package net.minecraft.world.item.component;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.component.DataComponentType;

public record TooltipDisplay(Set<DataComponentType<?>> hiddenComponents) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(Set.of());

    public TooltipDisplay withHidden(DataComponentType<?> component, boolean hidden) {
        Set<DataComponentType<?>> components = new HashSet<>(hiddenComponents);
        components.remove(component);
        if (hidden) {
            components.add(component);
        }
        return new TooltipDisplay(components);
    }
}
