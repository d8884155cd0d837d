/*
 * Activates the moonspiritcalamitouseddy counter stance for an entity. It finds which of the nine
 * skill slots holds this skill and reads that slot's cooldown. Only when no ability is active, the
 * entity is not stunned, the cooldown is 0 and BreathBar is at least 15 does it start the cooldown
 * and set AbilityActive to 40. The effect itself runs in queued server work: it spends breath,
 * arms Counter and HyperArmor, and plays particles, animation and sound. It then queues a second
 * task that clears the counter after 40. When breath is short, it sets BreathRed and BreathRed2
 * instead.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class MoonSpiritCalamitousEddyProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		// Counter is later set and compared using the same text as a literal, so changing this id
		// alone leaves those two places unchanged.
		skillname = "moonspiritcalamitouseddy";
		// This value is written into the matched slot's CD field, and a nonzero CD then blocks
		// later calls at the gate below.
		cooldown = 800;
		// Slots are checked in order from One to Nine, and the first match wins. If no slot holds
		// the name, skillcd and skillnum both stay 0, so the gate treats the skill as ready and
		// none of the cooldown branches match.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD);
			skillnum = 1;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD);
			skillnum = 2;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD);
			skillnum = 3;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD);
			skillnum = 4;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD);
			skillnum = 5;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD);
			skillnum = 6;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD);
			skillnum = 7;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD);
			skillnum = 8;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD);
			skillnum = 9;
		}
		// AbilityActive, Stunned and this slot's cooldown must all be 0. Otherwise the call ends
		// with no effect and no feedback.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0 && skillcd == 0)) {
			// Breath is only checked here. The 15 is taken later inside the queued task, and only
			// if that task still finds AbilityActive at least 1.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar >= 15)) {
				// skillnum selects the same slot found in the search above, so the cooldown is
				// written to the CD field that was just read.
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
					// AbilityActive is raised to 40 before the work is queued, so repeat calls
					// fail the gate at once. The queued task checks it again to decide whether to
					// go ahead.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 40;
					_vars.markSyncDirty();
				}
				// The work is queued with a delay of 1. The lambda captures entity, world and the
				// coordinates, and does nothing if AbilityActive has dropped below 1 by then.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Example: a BreathBar of 20 becomes 5. BreathRetainer is set to 200,
							// and Counter and HyperArmor mark the entity as holding this counter.
							_vars.BreathRetainer = 200;
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 15);
							_vars.Counter = "moonspiritcalamitouseddy";
							_vars.HyperArmor = "Counter";
							_vars.markSyncDirty();
						}
						// ThanatoEquipped makes the passive particle effect start only when the
						// flag was false. The flag is set before the effect and is not reset in
						// this code.
						if (!entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							// Only the Moon style gets the particle effect. Race Slayer uses
							// passivemoon and any other race uses passivemoonhybrid, both attached
							// to the entity through @s at permission level 4 on the server.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("Moon")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer")) {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivemoon entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
															_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivemoonhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								}
							}
						}
						// On the client, the animation request is written into the entity's
						// persistent data. On the server, it is sent as a
						// PlayPlayerAnimationMessage to the players in the entity's dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:moonspiritcalamitouseddy");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:moonspiritcalamitouseddy", true, true));
							}
						}
						// The server side calls playSound with a null player, so nearby players,
						// including this one, hear it at x, y, z. The client side plays it locally
						// only.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, (float) 2, (float) 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, (float) 2, (float) 1, false);
							}
						}
						// After 40 the counter ends, but only if Counter still names this skill. A
						// different counter set in the meantime keeps its Counter and HyperArmor
						// values.
						KimetsuCombatMod.queueServerWork(40, () -> {
							if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter.equals("moonspiritcalamitouseddy")) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.Counter = "";
									_vars.HyperArmor = "";
									_vars.markSyncDirty();
								}
							}
						});
					}
				});
			} else {
				{
					// This branch is reached when the gate passes but BreathBar is under 15. No
					// cooldown or AbilityActive is set; BreathRed and BreathRed2 are both set to
					// 15.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 15;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
