/*
 * Gets and sets a UUID carried on class_10055 objects. PlayerEntityRenderStateMixin implements it.
 */
package de.evdevel.playerscaler.client;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface PlayerEntityRenderStateAccessor {
    UUID playerscaler$getUuid();
    void playerscaler$setUuid(UUID uuid);
}
