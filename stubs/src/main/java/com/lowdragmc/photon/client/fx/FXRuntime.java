// Stand-in for the host game's Photon mod (not its code): written from the mod's calls.
package com.lowdragmc.photon.client.fx;

/** A running effect: it remembers its executor and whether it is alive, and draws nothing. */
public class FXRuntime {
	public final FX fx;
	public IEffectExecutor executor;
	public boolean alive;

	public FXRuntime(FX fx) {
		this.fx = fx;
	}

	public void emmit(IEffectExecutor executor, int delay) {
		this.executor = executor;
		this.alive = true;
	}

	public void destroy(boolean immediately) {
		alive = false;
	}

	public boolean isAlive() {
		return alive;
	}
}
