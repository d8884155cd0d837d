/*
 * receives bone fx packets on the client and turns each one into a BoneEffectExecutor call. a
 * remove packet clears the matching effects, an owner-died packet drops everything for that owner,
 * and any other mode builds a new bound effect and starts it. onClientTick runs cleanup after
 * every client tick, so finished effects get cleared even when no packet arrives.
 */
package net.mcreator.kimetsucombat.network;

import net.mcreator.kimetsucombat.client.photon.BoneEffectExecutor;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import org.joml.Quaternionf;
import org.joml.Vector3f;

// client-side receiver for BoneFxPayload. passes bind, remove and owner-died
// packets on to BoneEffectExecutor.
@EventBusSubscriber(value = Dist.CLIENT)
public class BoneFxClientHandler {

	// called from BoneFxPayload.handle
	public static void handle(BoneFxPayload message) {
		// only touch the client level while the player is in a world
		if (Minecraft.getInstance().level == null)
			return;

		// any mode other than 1 or 2, including MODE_BIND (0), falls through to the default bind
		// branch.
		switch (message.mode()) {
			case BoneFxPayload.MODE_REMOVE -> {
				// an empty fx path or bone name is turned into null before it goes to
				// removeMatching, so an empty field is never passed on as a real id or bone.
				ResourceLocation fxLocation = message.fxLocation().getPath().isEmpty() ? null : message.fxLocation();
				String bone = message.bone().isEmpty() ? null : message.bone();

				BoneEffectExecutor.removeMatching(message.owner(), fxLocation, bone, message.forcedDeath());
			}
			case BoneFxPayload.MODE_OWNER_DIED -> BoneEffectExecutor.ownerDied(message.owner());
			default -> {
				// rotation arrives in degrees and is converted to radians for rotationXYZ, e.g.
				// rotY 90 becomes about 1.571 rad; offset and scale are packed into new vectors.
				BoneEffectExecutor executor = BoneEffectExecutor.create(message.fxLocation(),
						Minecraft.getInstance().level, message.owner(), message.bone(),
						new Vector3f(message.offsetX(), message.offsetY(), message.offsetZ()),
						new Quaternionf().rotationXYZ((float) Math.toRadians(message.rotX()),
								(float) Math.toRadians(message.rotY()), (float) Math.toRadians(message.rotZ())),
						new Vector3f(message.scaleX(), message.scaleY(), message.scaleZ()), message.delay(),
						message.forcedDeath(), message.firstPerson());
				// create can return null, and then nothing is started.
				if (executor != null)
					executor.start(message.allowMulti());
			}
		}
	}

	// lets the executor clean up finished effects every client tick
	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		BoneEffectExecutor.tickCleanup();
	}
}
