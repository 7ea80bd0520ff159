/*
 * Injects into class_1007 at two points. At the end of method_62604 it copies the UUID of a
 * class_742 entity onto its class_10055 state. At the end of method_4217 it reads that UUID back
 * and applies a uniform scale to the class_4587. A state only gets scaled after the first
 * injection has set its UUID, because a null UUID returns early. The scale is the stored height
 * divided by 1.8, read from disk on every call.
 */
package de.evdevel.playerscaler.client.mixin;

import de.evdevel.playerscaler.client.MainClient;
import de.evdevel.playerscaler.client.PlayerEntityRenderStateAccessor;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_11890;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1007.class)
@Environment(EnvType.CLIENT)
public class PlayerScale {

    @Inject(
            method = "method_62604",
            at = @At("TAIL")
    )
    private void afterUpdateRenderState(class_11890 entity, class_10055 state, float tickDelta, CallbackInfo ci) {
        if (entity instanceof class_742 player) {
            ((PlayerEntityRenderStateAccessor) state)
                    .playerscaler$setUuid(player.method_5667());
        }
    }

    @Inject(
            method = "method_4217(Lnet/minecraft/class_10055;Lnet/minecraft/class_4587;)V",
            at = @At("TAIL")
    )
    private void changeScale(class_10055 state, class_4587 matrices, CallbackInfo ci) {
        UUID uuid = ((PlayerEntityRenderStateAccessor) state).playerscaler$getUuid();
        if (uuid == null) return;
        if (shouldReturn(uuid)) return;

        // Example: a height of 1.2 gives 0.667 and 2.5 gives about 1.389. The 0.1 to 10 clamp only
        // matters for values in config.json outside the command's range.
        float scale = (float) (MainClient.config.getPlayer(uuid) / 1.8);
        if (scale < 0.1F) scale = 0.1F;
        if (scale > 10.0F) scale = 10.0F;
        matrices.method_22905(scale, scale, scale);
    }

    // Skips scaling of the own player while a screen other than the chat is open
    private boolean shouldReturn(UUID uuid) {
        // Returns true only when field_1755 is non-null, its title is not a class_2588 with key
        // chat_screen.title, and the UUID equals MainClient.clientUUID. Every other case lets
        // scaling go ahead.
        if (class_310.method_1551().field_1755 != null) {
            if (class_310.method_1551().field_1755.method_25440().method_10851() instanceof class_2588 currentScreenTitle
                    && currentScreenTitle.method_11022() != null
                    && currentScreenTitle.method_11022().equals("chat_screen.title")) return false;
            if (!uuid.equals(MainClient.clientUUID)) return false;
        } else return false;
        return true;
    }
}
