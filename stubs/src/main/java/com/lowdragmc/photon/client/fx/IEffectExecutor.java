// Stand-in for the host game's Photon mod (not its code): written from the mod's calls.
package com.lowdragmc.photon.client.fx;

import com.lowdragmc.photon.client.gameobject.IFXObject;

import net.minecraft.world.level.Level;

public interface IEffectExecutor {
	Level getLevel();

	default void updateFXObjectTick(IFXObject fxObject) {
	}

	default void updateFXObjectFrame(IFXObject fxObject, float partialTicks) {
	}
}
