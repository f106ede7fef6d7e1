// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float health = 20.0F;

    public LivingEntity(Level level) {
        super(level);
    }

    public boolean isAlive() {
        return health > 0.0F;
    }
}
