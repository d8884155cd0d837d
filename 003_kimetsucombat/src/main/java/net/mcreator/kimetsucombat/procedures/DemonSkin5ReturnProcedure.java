/*
 * True when the entity's persistent "demonSkin" string exactly equals "skin5"; a null entity gives
 * false.
 */
package net.mcreator.kimetsucombat.procedures;

import net.minecraft.world.entity.Entity;

public class DemonSkin5ReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getPersistentData().getString("demonSkin")).equals("skin5");
	}
}
