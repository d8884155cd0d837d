/*
 * Implements a timed area skill for the caster. When the cooldown, active-ability flag and stamina
 * checks pass, it starts the skill's cooldown, spends 50 stamina and queues fifteen tasks at
 * delays of 20, 40, … 300. Each task shows an effect and plays a sound on the caster. For every
 * other entity in a 30-block box, the task refunds stamina and hunger to the caster, heals it, and
 * draws a trail of effects from that entity back to the caster. Cooldowns and stamina live in the
 * caster's player variables; the queued tasks share scratch values in its persistent data.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ShadowConsumeProcedure {
	/**
	 * x, y and z are used only for the opening sound; later positions are read from the entity
	 * when each queued task runs.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		boolean target = false;
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		double diffX = 0;
		double diffZ = 0;
		double diffY = 0;
		double avgDist = 0;
		skillname = "shadowconsume";
		// 45 * 20 = 900 is written into the slot holding this skill; the gate below opens again
		// only when that slot reads exactly 0.
		cooldown = 45 * 20;
		// The nine slots are checked in order, and the first one named "shadowconsume" supplies
		// both the current cooldown and the slot number to write. If no slot matches, skillnum and
		// skillcd stay 0, so no cooldown is written but the skill still runs when the other
		// conditions hold.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// All three conditions must hold. With 60 stamina the cast goes ahead and leaves 10; with
		// 49 it is refused without any message.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && skillcd == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 50) {
			if (skillnum == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOneCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwoCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThreeCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFourCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFiveCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSixCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSevenCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEightCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 9) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNineCD = cooldown;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 50;
				_vars.markSyncDirty();
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:shadow1")), SoundSource.PLAYERS, 2, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:shadow1")), SoundSource.PLAYERS, 2, 1, false);
				}
			}
			// ShdwConsume is reset and then used as a running delay, so the fifteen tasks are
			// queued at 20, 40, … 300, and none runs in the casting tick.
			entity.getPersistentData().putDouble("ShdwConsume", 0);
			for (int index0 = 0; index0 < 15; index0++) {
				entity.getPersistentData().putDouble("ShdwConsume", (entity.getPersistentData().getDouble("ShdwConsume") + 20));
				// The delay is read when the task is queued. Positions, nearby entities and
				// variables are read only when it runs, so each pulse follows the caster's current
				// position.
				KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("ShdwConsume"), () -> {
					// The command runs at permission level 4 with the caster as its source, so @s
					// is the caster and the offset 0 -0.5 0 is relative to it.
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
								entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
								"photon fx photon:kimetsucombat/shadowconsume entity @s 0 -0.5 0 0 0 0 1 1.5 1 0 true true none");
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:shadow2")), SoundSource.PLAYERS, 1, 0.3f);
						} else {
							_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:shadow2")), SoundSource.PLAYERS, 1, 0.3f,
									false);
						}
					}
					{
						final Vec3 center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
						// Inflating a zero-size box by 30 gives a cube 60 blocks wide around the
						// caster. Corner entities up to about 52 blocks away therefore count, and
						// any Entity subclass qualifies. Sorting only sets the order; every entity
						// found is handled.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(30), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(center))).toList();
						for (Entity entityiterator : _entfound) {
							// The caster lies inside its own box, so it is skipped here.
							if (!(entity == entityiterator)) {
								{
									// Each other entity adds 5 Stamina and 5 Hunger per pulse,
									// with no cap applied here. Three entities present for all 15
									// pulses give +225 of each.
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina + 5;
									_vars.Hunger = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Hunger + 5;
									_vars.markSyncDirty();
								}
								if (entity.getPersistentData().getDouble("DTDoTDuration") == 0) {
									if (entity instanceof LivingEntity _entity) {
										// The heal is 3.5 × SkillMultiplier × DamageMultipliers
										// per entity per pulse; with 1.5 and 1 that comes to 5.25.
										// setHealth caps the result at maximum health. The -1
										// fallback is never reached, because this branch already
										// requires a LivingEntity. No heal happens while
										// DTDoTDuration is non-zero.
										_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getHealth() : -1) + 3.5
												* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
									}
								}
								// These keys hold the offset from the caster to the current entity
								// and are overwritten for each entity in turn.
								entity.getPersistentData().putDouble("diffX", (entityiterator.getX() - entity.getX()));
								entity.getPersistentData().putDouble("diffY", (entityiterator.getY() - entity.getY()));
								entity.getPersistentData().putDouble("diffZ", (entityiterator.getZ() - entity.getZ()));
								// avgDist is the straight-line distance sqrt(dx² + dy² + dz²); the
								// extra parentheses do not change the sum.
								entity.getPersistentData().putDouble("avgDist",
										(Math.sqrt((Math.pow(entity.getPersistentData().getDouble("diffX"), 2) + Math.pow(entity.getPersistentData().getDouble("diffY"), 2))
												+ Math.pow(entity.getPersistentData().getDouble("diffZ"), 2))));
								// Trail of effects stepping one block at a time from the target back toward the caster
								for (int index1 = 0; index1 < (int) entity.getPersistentData().getDouble("avgDist"); index1++) {
									// Each step subtracts the unit vector from the caster to the
									// target. For a target 10 blocks east, the offsets run 9, 8, …
									// 0, with the last point on the caster. A target less than 1
									// block away gets no trail, because the loop count is the
									// truncated distance.
									entity.getPersistentData().putDouble("diffX",
											(entity.getPersistentData().getDouble("diffX") - ((entityiterator.getX() - entity.getX()) / (entity.getPersistentData().getDouble("avgDist")))));
									entity.getPersistentData().putDouble("diffY",
											(entity.getPersistentData().getDouble("diffY") - ((entityiterator.getY() - entity.getY()) / (entity.getPersistentData().getDouble("avgDist")))));
									entity.getPersistentData().putDouble("diffZ",
											(entity.getPersistentData().getDouble("diffZ") - ((entityiterator.getZ() - entity.getZ()) / (entity.getPersistentData().getDouble("avgDist")))));
									// Each point is placed relative to @s, the caster, so the
									// remaining offset puts it on the line between the two
									// entities.
									if (!entity.level().isClientSide() && entity.getServer() != null)
										entity.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
														entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(),
														entity.level().getServer(), entity),
												"photon fx photon:kimetsucombat/shadowconsume entity @s " + entity.getPersistentData().getDouble("diffX") + " "
														+ entity.getPersistentData().getDouble("diffY") + " " + entity.getPersistentData().getDouble("diffZ") + " "
														+ "0 0 0 1 1 1 0 true true none");
								}
							}
						}
					}
				});
			}
		}
	}
}
