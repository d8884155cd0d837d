/*
 * True when the entity's persistent "demonSkin" string exactly equals "skin2"; a null entity gives
 * false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.minecraft.world.entity.Entity;

public class DemonSkin2ReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getPersistentData().getString("demonSkin")).equals("skin2");
	}
}
