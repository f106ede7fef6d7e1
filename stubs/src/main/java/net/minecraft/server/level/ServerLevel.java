// Stand-in for Minecraft's server level; sound and particles do nothing.
package net.minecraft.server.level;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public void playSound(Player player, double x, double y, double z, Object sound, SoundSource source,
                          float volume, float pitch) {
    }

    public void sendParticles(Object particle, double x, double y, double z, int count,
                              double xDist, double yDist, double zDist, double speed) {
    }

    public Iterable<Entity> getAllEntities() {
        return entities;
    }
}
