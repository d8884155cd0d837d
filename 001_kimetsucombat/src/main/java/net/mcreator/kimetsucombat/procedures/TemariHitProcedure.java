/*
 * Handles the impact of a thrown projectile: it plays an explosion sound and effect at the hit
 * point, then hits every other living entity nearby. Each target that has no invulnerability
 * frames and is not fully ragdolled takes damage scaled by the thrower's multipliers and is pushed
 * along the thrower's facing. The target is stunned, and any block it holds is broken. Players
 * keep this state in the synced player-variables attachment, while other mobs keep it in
 * persistent NBT. The projectile is then removed on the server.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class TemariHitProcedure {
	/**
	 * entity is the thrower, who supplies the damage multipliers and the knockback direction and
	 * is never hit; immediatesourceentity is the projectile and is discarded at the end. Either
	 * being null aborts with no sound, effect or damage.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		String Move = "";
		boolean Grip = false;
		boolean FirstRun = false;
		double Rand = 0;
		double Key = 0;
		double CDMult = 0;
		double CD2 = 0;
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				// The server plays the sound with no excluded player, so everyone nearby hears it;
				// a client-side call plays it only for the local client.
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1, 1, false);
			}
		}
		// The effect command runs only on the server, from a nameless source at the impact point
		// with permission level 4; suppressed output keeps its feedback out of chat.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
					"photon fx photon:kimetsucombat/temariexplosion block ~ ~1 ~ 0 0 0 0 0 0 1 1 1 0 true true false");
		// A zero-size box at the impact point inflated by 2 gives a 4x4x4 cube; entities are
		// sorted nearest first, though every living one in range is processed.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).inflate(2), e -> e instanceof LivingEntity).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {
			// A target is skipped if the attachment or persistent NBT has iFrames of 1 or more, or
			// if either store marks it as FullRagdoll. Both stores are read because players and
			// mobs keep this state in different places.
			if (entity != entityiterator && (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames) >= 1)
					&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
					&& (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll)
							&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll"))))) {
				// Resetting the hurt cooldown lets this hit land even if the target was just
				// damaged, e.g. by the swing that threw the projectile.
				entityiterator.invulnerableTime = 0;
				// Damage is 27.5 × SkillMultiplier × DamageMultipliers, e.g. 27.5 × 1.2 × 1.0 =
				// 33, credited to the thrower as a player attack.
				entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (27.5 * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
						* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
				// Velocity is replaced, not added to: the target moves one unit per tick along the
				// thrower's horizontal look, with vertical speed set to 0.
				entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1), 0, (entity.getLookAngle().z * 1)));
				if (entityiterator instanceof Player) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// A stun of 30 is applied whether or not the player was blocking.
						_vars.Stunned = 30;
						_vars.markSyncDirty();
					}
					// A hit on a blocking or perfect-blocking player breaks the guard. All three
					// block flags are cleared, and an unblock animation is played.
					if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking == true)
							|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking == true)) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.Blocking = false;
							_vars.markSyncDirty();
						}
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.PerfectBlocking = false;
							_vars.markSyncDirty();
						}
						{
							KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.BlockDebounce = false;
							_vars.markSyncDirty();
						}
						if (entityiterator instanceof Player) {
							// On a client the animation request is written into the player's own
							// NBT; on the server a packet tells every player in the dimension to
							// play it.
							if (entityiterator.level().isClientSide()) {
								CompoundTag entityData104 = entityiterator.getPersistentData();
								entityData104.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
								entityData104.putBoolean("OverrideCurrentAnimation", true);
								entityData104.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
							}
						}
					}
				} else if (entityiterator instanceof LivingEntity) {
					entityiterator.getPersistentData().putDouble("Stunned", 30);
					// Mobs keep blocking state in persistent NBT, so their guard is cleared there;
					// they get no unblock animation.
					if (entityiterator.getPersistentData().getBoolean("Blocking") == true || entityiterator.getPersistentData().getBoolean("PerfectBlocking") == true) {
						entityiterator.getPersistentData().putBoolean("Blocking", false);
						entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
						entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
					}
				}
			}
		}
		// Discarding only on the server removes the projectile once, after all targets in the area
		// have been processed.
		if (!immediatesourceentity.level().isClientSide())
			immediatesourceentity.discard();
	}
}
