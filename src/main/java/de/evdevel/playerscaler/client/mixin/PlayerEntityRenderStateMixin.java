/*
 * Adds a UUID field to class_10055 and implements PlayerEntityRenderStateAccessor over it.
 * PlayerScale can then cast a class_10055 to the accessor, store a UUID in one injection and read
 * it back in another.
 */
package de.evdevel.playerscaler.client.mixin;

import de.evdevel.playerscaler.client.PlayerEntityRenderStateAccessor;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10055;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_10055.class)
@Environment(EnvType.CLIENT)
public class PlayerEntityRenderStateMixin implements PlayerEntityRenderStateAccessor {
    /**
     * Stays null until set, and PlayerScale skips scaling while it is null.
     */
    @Unique private UUID playerscaler$uuid;

    @Override
    public UUID playerscaler$getUuid() {
        return playerscaler$uuid;
    }

    @Override
    public void playerscaler$setUuid(UUID uuid) {
        this.playerscaler$uuid = uuid;
    }
}
