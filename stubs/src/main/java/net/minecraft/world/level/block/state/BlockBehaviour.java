// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public static class Properties {
		private boolean air;

		public static Properties of() {
			return new Properties();
		}

		public Properties air() {
			air = true;
			return this;
		}

		public boolean isAir() {
			return air;
		}
	}
}
