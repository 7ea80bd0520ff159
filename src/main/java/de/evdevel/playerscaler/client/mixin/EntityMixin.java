/*
 * Changes the value read from field_18066 inside method_5751, method_23320 and method_30951 of
 * class_1297. Entities whose method_5864() is class_1299.field_6097 get that value multiplied by
 * their stored height and divided by 1.8. Every other type gets the field unchanged.
 */
package de.evdevel.playerscaler.client.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import de.evdevel.playerscaler.client.MainClient;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1299;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1297.class)
@Environment(EnvType.CLIENT)
public abstract class EntityMixin {
    @Shadow public abstract UUID method_5667();
    @Shadow public abstract class_1299<?> method_5864();
    @ModifyExpressionValue(
            method = { "method_5751", "method_23320", "method_30951" },
            at = @At(value = "FIELD", target = "Lnet/minecraft/class_1297;field_18066:F")
    )
    private float changeEyeHeight(float original) {
        // Each call reads both JSON files from disk. Example: a stored height of 2.5 gives a
        // factor of 2.5 / 1.8 ≈ 1.389, so a field value of 1.62 becomes about 2.25. An unknown
        // UUID reads 1.8 and leaves the value as it is.
        if (method_5864() == class_1299.field_6097) {
            // The own player keeps the default eye height when the setting is off
            if (!MainClient.settings.getBool("changeEyeHeight") && method_5667().equals(MainClient.clientUUID)) {
                return original;
            } else {
                // Scale relative to the default player height of 1.8
                return (float) (original * MainClient.config.getPlayer(method_5667()) / 1.8);
            }
        }
        return original;
    }
}
