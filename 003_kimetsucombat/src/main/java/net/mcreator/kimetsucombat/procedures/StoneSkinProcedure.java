/*
 * Activates the "stoneskin" skill. It finds which of the nine skill slots holds that name, then
 * requires that no ability is active, the entity is not stunned and that slot's cooldown is 0. It
 * then spends 30 BreathBar. On success it starts the slot cooldown, sets AbilityActive, HyperArmor
 * and Counter, plays an animation, particle effects and a sound, and queues a task that clears
 * HyperArmor and Counter after a delay of 40. With too little breath it instead sets BreathRed and
 * BreathRed2. All state lives in the PLAYER_VARIABLES attachment, and each write is followed by
 * markSyncDirty.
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
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class StoneSkinProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";

		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;

		// skillname is both the key compared against every slot string and the value other code
		// must have stored there. The 700 in cooldown is what the matched slot's cooldown is set
		// to.
		skillname = "stoneskin";

		cooldown = 700;
		// Slots are checked in order from One to Nine, and the first match wins. If no slot holds
		// "stoneskin", skillnum and skillcd both stay 0, so the gate below still passes but no
		// slot cooldown is set.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD;

			skillnum = 1;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD;

			skillnum = 2;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD;

			skillnum = 3;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD;

			skillnum = 4;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD;

			skillnum = 5;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD;

			skillnum = 6;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD;

			skillnum = 7;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD;

			skillnum = 8;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD;

			skillnum = 9;
		}

		// All three values must be zero. A nonzero slot cooldown, a nonzero AbilityActive or a
		// stun makes the call do nothing at all, not even set the breath-shortage values.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0) && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0) && (skillcd == 0)) {
			// The breath cost of 30 is checked before anything is spent. For example, BreathBar 45
			// passes and ends at 15, while 29 falls to the else branch.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar >= 30) {
				if (skillnum == 1) {
					{
						// Only the matched slot's cooldown is set to 700. The other slots'
						// cooldowns are left as they were.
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
					// While AbilityActive is nonzero, the gate above rejects further activations.
					// The same 40 is the delay passed to queueServerWork for clearing HyperArmor
					// and Counter at the end.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 40;
					_vars.BreathRetainer = 200;
					_vars.BreathBar = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 30;
					_vars.HyperArmor = "Counter";
					_vars.Counter = "stoneskin";
					_vars.markSyncDirty();
				}
				// StoneSkinTrig in persistent data is reset to 0 on every activation, so each use
				// starts from a cleared value.
				entity.getPersistentData().putDouble("StoneSkinTrig", 0);
				// ThanatoEquipped is set to true on the first pass. The passive effect below is
				// therefore considered only when it was false, and a later activation with it
				// already true skips this whole block.
				if (!entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ThanatoEquipped = true;
						_vars.markSyncDirty();
					}
					// The passive effect is chosen only for Style "Stone": Race "Slayer" gets
					// passivestone and any other race gets passivestonehybrid. Other styles get
					// neither, although ThanatoEquipped has still been set.
					if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Stone")) {
						if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")) {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(),
													_ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/passivestone entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
								}
							}
						} else {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(),
													_ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/passivestonehybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
								}
							}
						}
					}
				}
				// Only players get the animation. On the client it is written straight into
				// persistent data with the override and first-person flags. On the server, a
				// PlayPlayerAnimationMessage is sent to every player in the entity's dimension.
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag data = entity.getPersistentData();
						data.putString("PlayerCurrentAnimation", "kimetsu_combat:stoneskin");
						data.putBoolean("OverrideCurrentAnimation", true);
						data.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:stoneskin", true, true));
					}
				}
				{
					// Like the passive effect, this photon effect runs only on the server, from a
					// permission level 4 source placed at the entity so that "@s" targets it.
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(),
										_ent.getDisplayName(), _ent.level().getServer(), _ent),
								"photon fx photon:kimetsucombat/stoneskin entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
					}
				}
				{
					// The sound is centred on the x, y and z arguments rather than on the entity's
					// position. The server plays it with a null player so nearby players hear it,
					// and the client plays it locally.
					final Vec3 _center = new Vec3(x, y, z);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(_center.x, _center.y, _center.z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, 1.5F, 1.0F);
						} else {
							_level.playLocalSound(_center.x, _center.y, _center.z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, 1.5F, 1.0F, false);
						}
					}
				}
				{
					// The entity is captured for the delayed task. That task empties Counter and
					// HyperArmor after the 40 passed to queueServerWork, undoing the "Counter" and
					// "stoneskin" values set above.
					final Entity _ent = entity;
					KimetsuCombatMod.queueServerWork(40, () -> {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = _ent.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Counter = "";
							_vars.HyperArmor = "";
							_vars.markSyncDirty();
						}
					});
				}
			} else {
				{
					// This branch is reached only when the gate passed but BreathBar is below 30.
					// Nothing is spent and no cooldown starts; only BreathRed is set to 30 and
					// BreathRed2 to 15.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 30;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
