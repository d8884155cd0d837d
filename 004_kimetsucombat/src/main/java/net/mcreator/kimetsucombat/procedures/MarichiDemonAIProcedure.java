/*
 * Runs one step of a boss mob's combat behaviour against the boss entity and the position passed
 * in. A short-range scan first checks whether another fighter nearby already holds a grip; if one
 * does, the whole main body is skipped for this call. Otherwise the step counts down skill
 * cooldowns kept in the boss's persistent NBT, greets nearby entities once, and handles the boss's
 * defeat and reward payout. It also grabs and finishes a downed foe and starts at most one ranged
 * skill against the nearest hostile target. Each skill has a trigger step that raises a ...GO flag
 * and a release step on a later call that consumes the flag and schedules timed effects through
 * KimetsuCombatMod.queueServerWork. State between calls lives in NBT keys on the boss and its
 * targets, in the per-entity player-variable attachment, and in lambdas queued for later ticks.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.MarichiDemonEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds no fields. Everything this class remembers between calls sits in entity NBT, in
 * attachments, or in the tasks it queues.
 */
public class MarichiDemonAIProcedure {
	/**
	 * The scans for grab, target search and parry are centred on x, y and z, and so are all the
	 * sounds. The dialogue, defeat and dark thunder scans and the spear hit line use the boss's
	 * live position instead. A null entity returns at once. Queued lambdas capture world, entity
	 * and the iterated target, so they act on whatever state those objects hold when their delay
	 * runs out.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double random = 0;
		double demonRandom = 0;
		double skillnum = 0;
		double cooldown = 0;
		double skillcd = 0;
		double wait = 0;
		// Shared by the grab scan and the three skill scans below. The first of them to claim a
		// target sets it, and every later scan in the same call then matches nothing.
		boolean firstdetect = false;
		boolean SoryuuRan = false;
		boolean blockDetect = false;
		// Makes the grab loop skip all remaining entries after its first capture, so only the
		// nearest eligible foe is gripped.
		boolean gripDetect = false;
		// Set by the first scan. When true, it short-circuits the long-range scan and skips the
		// whole main body, so only the despawn check at the end still runs.
		boolean otherGripDetect = false;
		// Becomes true at the first standing player or slayer in nearest-first order. After that,
		// ragdolled targets further out are no longer chased.
		boolean otherEnemiesFound = false;
		// Limits the move order to one target, the nearest qualifying ragdolled one.
		boolean ragdollFound = false;
		// Look for a nearby living slayer that is already gripping something
		{
			final Vec3 _center = new Vec3(x, y, z);
			// Inflating a zero-size box by 3 gives a 6-block cube, so the reach is per axis rather
			// than a sphere. Sorting by squared distance makes the loop visit the nearest entities
			// first, and every later scan in this method builds its list the same way.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream()
					.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Only players and entities tagged kimetsu_combat:slayers get past this test. Once
				// a gripping fighter has been found, the remaining entries are skipped as well.
				if ((!(entityiterator instanceof Player) && !entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))) || otherGripDetect == true) {
					continue;
				} else if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
					continue;
				} else if (!(entityiterator instanceof Player && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping).equals("")
						|| entityiterator instanceof LivingEntity && !(entityiterator instanceof Player) && !(entityiterator.getPersistentData().getString("Gripping")).equals(""))) {
					{
						// Entities with an empty grip field are skipped. Players keep that field
						// in the attachment's Gripping; other living mobs keep it in the Gripping
						// NBT string.
						continue;
					}
				} else if (entityiterator.isAlive() == true) {
					// Only a live gripper sets the flag. A dead one passes every test above but
					// leaves the flag clear.
					otherGripDetect = true;
				}
			}
		}
		{
			final Vec3 _center = new Vec3(x, y, z);
			// The second pass covers a 50-block cube, 25 each way, and steers the boss toward a
			// downed foe.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
					.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if ((!(entityiterator instanceof Player) && !entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))) || otherGripDetect == true) {
					continue;
				} else if (!(entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
						&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
					otherEnemiesFound = true;
				}
				// This runs for the same entry right after the check above, so a standing entity
				// can never reach the move. A ragdolled one is chased only if no standing player
				// or slayer came earlier in nearest-first order. Example: a downed player at 5
				// blocks and a standing slayer at 10 sends the boss to the player; swap the two
				// distances and the boss does not move.
				if (otherEnemiesFound == false && !(entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs"))))
						&& ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll == true || entityiterator.getPersistentData().getBoolean("FullRagdoll") == true)) {
					if (ragdollFound == false) {
						ragdollFound = true;
						if (entity instanceof Mob _mobEnt)
							_mobEnt.getNavigation().moveTo(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), 1);
					}
				}
			}
		}
		if (otherGripDetect == false) {
			// With hurtMarked set, the server sends this entity's motion to clients on its next
			// update, so velocity changes made by the skills are seen there.
			entity.hurtMarked = true;
			// Each skill cooldown below drops by one per call while it is at least 1. Example:
			// CloakCD is set to 1200 when the cloak fires, so it takes 1200 calls to fall to 0 and
			// let the cloak trigger again.
			if (entity.getPersistentData().getDouble("DarkGrabCD") >= 1) {
				entity.getPersistentData().putDouble("DarkGrabCD", (entity.getPersistentData().getDouble("DarkGrabCD") - 1));
			}
			if (entity.getPersistentData().getDouble("DarkSpiritCD") >= 1) {
				entity.getPersistentData().putDouble("DarkSpiritCD", (entity.getPersistentData().getDouble("DarkSpiritCD") - 1));
			}
			if (entity.getPersistentData().getDouble("DarkThunderCD") >= 1) {
				entity.getPersistentData().putDouble("DarkThunderCD", (entity.getPersistentData().getDouble("DarkThunderCD") - 1));
			}
			if (entity.getPersistentData().getDouble("CloakCD") >= 1) {
				entity.getPersistentData().putDouble("CloakCD", (entity.getPersistentData().getDouble("CloakCD") - 1));
			}
			if (entity.getPersistentData().getDouble("ObscureSpearCD") >= 1) {
				entity.getPersistentData().putDouble("ObscureSpearCD", (entity.getPersistentData().getDouble("ObscureSpearCD") - 1));
			}
			{
				// The dialogue pass uses an 80-block cube, 40 each way, around where the boss
				// stands now.
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(40), e -> true).stream()
						.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Every entity in range, player or not, is greeted once. The MarichiDialogue
					// flag set below is cleared only by the defeat payout, and the MarichiDie flag
					// on the boss stops all greetings once the defeat has been processed.
					if (!(entity.getPersistentData().getBoolean("MarichiDie") == true) && !(entityiterator.getPersistentData().getBoolean("MarichiDialogue") == true)) {
						if (entityiterator instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal(("\u00A78" + "[Marichi Demon]:" + "\u00A7f" + " You stand at the edge of something you don\'t understand.")), false);
						}
						// The second line follows 50 ticks later. The task re-checks that the
						// entity is a server-side player at that moment.
						KimetsuCombatMod.queueServerWork(50, () -> {
							if (entityiterator instanceof Player _player && !_player.level().isClientSide()) {
								_player.displayClientMessage(Component.literal(("\u00A78" + "[Marichi Demon]:" + "\u00A7f" + " First you\'ll die, then your king.")), false);
							}
						});
						// This is written for every entity that passed the check, including
						// non-players that never see a message.
						entityiterator.getPersistentData().putBoolean("MarichiDialogue", true);
					}
				}
			}
			// Boss defeat: hand out rewards to everyone nearby, then kill the boss
			if (entity.getPersistentData().getBoolean("FullRagdoll") == true && (entity.getPersistentData().getString("Gripping")).equals("")) {
				// Once the Nil sentinel is set, the test above is false from the next call on, so
				// the payout is scheduled only once. A non-empty Gripping also keeps the grab
				// branch closed.
				entity.getPersistentData().putString("Gripping", "Nil");
				KimetsuCombatMod.queueServerWork(1, () -> {
					// After one tick the sentinel is checked again. If Gripping was replaced in
					// the meantime, both the payout and the kill are dropped.
					if ((entity.getPersistentData().getString("Gripping")).equals("Nil")) {
						{
							final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
							// The payout reaches every entity in the 80-block cube around the
							// boss, not only those that dealt damage.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(40), e -> true).stream()
									.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Clearing the greeting flag lets a later dialogue pass greet
								// these entities again.
								entityiterator.getPersistentData().putBoolean("MarichiDialogue", false);
								if (entityiterator instanceof Player _player && !_player.level().isClientSide()) {
									// The damage share is MarichiDmg divided by the boss's maximum
									// health, times 100. Example: 450 dealt against 1500 maximum
									// health prints 450 and 30%. The ##.# pattern drops a trailing
									// .0, so 450.0 prints as 450.
									_player.displayClientMessage(Component.literal(("\u00A7" + "l" + "Defeated " + "\u00A78" + "[Marichi Demon Boss]" + "\u00A7f" + "! You dealt: " + "\u00A7" + "l"
											+ (new DecimalFormat("##.#").format(entityiterator.getPersistentData().getDouble("MarichiDmg"))) + "\u00A7f" + " damage to the boss or " + "\u00A7"
											+ "l" + (new DecimalFormat("##.##")
													.format((entityiterator.getPersistentData().getDouble("MarichiDmg")) / ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) * 100))
											+ "%!" + "\u00A7f" + " (30% or more required for drops)")),
											false);
								}
								// The threshold test uses the raw ratio: 450 / 1500 = 0.3
								// qualifies, while 449 / 1500 ≈ 0.299 does not. Everything inside
								// this block is the drop reward; the base reward further down sits
								// outside it.
								if (((entityiterator.getPersistentData().getDouble("MarichiDmg"))
										/ ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))) >= 0.3) {
									// DropRNG is a fresh uniform roll in [0, 1). It is stored on
									// the entity and read by the essence check further down in
									// this block.
									entityiterator.getPersistentData().putDouble("DropRNG", (Math.random()));
									// Caps the recorded damage at the boss's maximum health,
									// before the reset further down.
									if ((entityiterator.getPersistentData().getDouble("MarichiDmg")) >= ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))) {
										entityiterator.getPersistentData().putDouble("MarichiDmg", (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
									}
									// The quest bonus applies only to entities whose attachment
									// has SteveQuest set. It clears the quest and sets its
									// cooldown to 6000.
									if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SteveQuest == true) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.SteveQuest = false;
											_vars.SteveQuestCD = 6000;
											_vars.markSyncDirty();
										}
										if (entityiterator instanceof Player _player && !_player.level().isClientSide()) {
											_player.displayClientMessage(Component.literal(("\u00A74" + "[Steve's Quest Completed!]")), false);
										}
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											// Mth.nextInt includes both bounds, so this adds 8000
											// to 9000 experience, and the next line adds 1500 to
											// 1800 yen.
											_vars.Experience = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience + Mth.nextInt(RandomSource.create(), 8000, 9000);
											_vars.Yen = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + Mth.nextInt(RandomSource.create(), 1500, 1800);
											_vars.markSyncDirty();
										}
									}
								// This reads the DropRNG value just rolled above. A roll of 0.9 or
								// more, about one in ten, grants an essence.
								if (entityiterator.getPersistentData().getDouble("DropRNG") >= 0.9) {
									// Only server-side players see the message. The essence count
									// in the attachment is raised for any entity that qualified.
									if (entityiterator instanceof Player _player && !_player.level().isClientSide()) {
										_player.displayClientMessage(Component.literal(("\u00A76" + "[+1 Archaniac Essence! {10% Chance}]")), false);
									}
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										// Adds exactly one essence per qualifying entity per
										// defeat.
										_vars.archaniacEssence = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).archaniacEssence + 1;
										_vars.markSyncDirty();
									}
								}
								}
								{
									// The reset runs for every entity in range, so the next fight
									// counts damage from zero.
									entityiterator.getPersistentData().putDouble("MarichiDmg", 0);
								}
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									// A base reward of 2000 to 2250 experience and 400 to 500 yen
									// goes to each entity in range, whether or not it reached the
									// 30% share.
									_vars.Experience = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience + Mth.nextInt(RandomSource.create(), 2000, 2250);
									_vars.Yen = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + Mth.nextInt(RandomSource.create(), 400, 500);
									_vars.markSyncDirty();
								}
							}
						}
						// This is set inside the delayed task, so the dialogue pass can still run
						// during the one tick before it.
						entity.getPersistentData().putBoolean("MarichiDie", true);
						// Death comes 60 ticks after the payout. FullRagdoll is cleared first,
						// then two 1000-point generic hits land one tick apart. invulnerableTime
						// is zeroed before each hit so the damage cooldown from a recent hit does
						// not cut it down.
						KimetsuCombatMod.queueServerWork(60, () -> {
							{
								entity.getPersistentData().putBoolean("FullRagdoll", false);
							}
							{
								Entity _ent = entity;
								_ent.invulnerableTime = 0;
								_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
							}
							KimetsuCombatMod.queueServerWork(1, () -> {
								{
									Entity _ent = entity;
									_ent.invulnerableTime = 0;
									_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
								}
							});
						});
					}
				});
			}
			// Grip and finish a ragdolled slayer right next to the boss
			if (entity.getPersistentData().getDouble("Stunned") == 0 && entity.getPersistentData().getDouble("AbilityActive") == 0
					&& (entity.getPersistentData().getString("Gripping")).equals("")) {
				{
					final Vec3 _center = new Vec3(x, y, z);
					// Grab range is a 5-block cube, 2.5 each way, around x, y, z. This branch only
					// runs while Stunned and AbilityActive are exactly 0 and the boss holds no
					// grip.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// All remaining entries are skipped once one grab has been made.
						if ((!(entityiterator instanceof Player) && !entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers"))))
								|| gripDetect == true) {
							continue;
						} else if (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
							continue;
						} else if (!(entityiterator instanceof Player && ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping).equals("")
								&& (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Carrying.equals("") && (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
								|| entityiterator instanceof LivingEntity && !(entityiterator instanceof Player) && entityiterator.getPersistentData().getBoolean("FullRagdoll") == true
										&& (entityiterator.getPersistentData().getString("Gripping")).equals("") && (entityiterator.getPersistentData().getString("Carrying")).equals(""))) {
							{
								// Eligible victims are fully ragdolled and are neither gripping
								// nor carrying anything. Players are judged by their attachment
								// fields, other living entities by NBT.
								continue;
							}
						} else if (entityiterator.isAlive() == true) {
							// Setting firstdetect here also leaves the three skill scans below
							// with nothing to pick this call.
							firstdetect = true;
							gripDetect = true;
							// ANIM is written as 1000 before the real value. SynchedEntityData
							// only records a write that changes the stored value, so this detour
							// makes the final write count as a change even when the same animation
							// was already set. The same pair comes before every animation change
							// in this method.
							if (entity instanceof MarichiDemonEntity _datEntSetL)
								_datEntSetL.getEntityData().set(MarichiDemonEntity.ANIM, (int) (1000));
							if (entity instanceof MarichiDemonEntity _datEntSetI)
								_datEntSetI.getEntityData().set(MarichiDemonEntity.ANIM, (int) (11));
							// Players and other mobs keep the grip link in different places, so
							// the two branches mirror each other.
							if (entityiterator instanceof Player) {
								// The grip is two-way: the boss stores the victim's UUID, and the
								// victim's attachment stores the boss's UUID.
								entity.getPersistentData().putString("Gripping", (entityiterator.getStringUUID()));
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.Gripping = entity.getStringUUID();
									_vars.markSyncDirty();
								}
								if (entityiterator instanceof Player) {
									// On the client the animation tags are written directly. On
									// the server, a message tells every player in the dimension to
									// play the animation on this player's entity id.
									if (entityiterator.level().isClientSide()) {
										{
											CompoundTag _tag = entityiterator.getPersistentData();
											_tag.putString("PlayerCurrentAnimation", "kimetsu_combat:gripped");
											_tag.putBoolean("OverrideCurrentAnimation", true);
											_tag.putBoolean("FirstPersonAnimation", true);
										}
									} else if (entityiterator.level() instanceof ServerLevel _serverLevel) {
										PacketDistributor.sendToPlayersInDimension(_serverLevel,
												new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:gripped", true, true));
									}
								}
								// After 15 ticks, the kill happens only if both sides of the grip
								// still point at each other. A victim who broke free, or was taken
								// by another gripper in the meantime, survives.
								KimetsuCombatMod.queueServerWork(15, () -> {
									if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping.equals((entity.getStringUUID()))
											&& (entity.getPersistentData().getString("Gripping")).equals((entityiterator.getStringUUID()))) {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												// The server plays the sound with a null player so
												// every nearby client hears it, while the client
												// branch plays it only locally. Sounds in this
												// method use the x, y, z captured at call time, not
												// where the boss is when the task runs.
												_level.playSound(null, BlockPos.containing(x, y, z),
														(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, (float) 1,
														(float) 1);
											} else {
												_level.playLocalSound(x, y, z,
														(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS,
														(float) 1, (float) 1, false);
											}
										}
										// Clearing the boss's grip lets the grab branch run again
										// on later calls.
										entity.getPersistentData().putString("Gripping", "");
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											// The ragdoll state is cleared and Killed is set
											// before the lethal hits are applied.
											_vars.FullRagdoll = false;
											_vars.Killed = true;
											_vars.markSyncDirty();
										}
										{
											Entity _ent = entityiterator;
											_ent.invulnerableTime = 0;
											// Deals 1000 generic damage with invulnerableTime
											// zeroed, followed by a second identical hit one tick
											// later.
											_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
										}
										KimetsuCombatMod.queueServerWork(1, () -> {
											{
												Entity _ent = entityiterator;
												_ent.invulnerableTime = 0;
												_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
											}
										});
									}
								});
							} else {
								// Non-player victims keep the grip link in their own Gripping NBT
								// string.
								entity.getPersistentData().putString("Gripping", (entityiterator.getStringUUID()));
								entityiterator.getPersistentData().putString("Gripping", (entity.getStringUUID()));
								KimetsuCombatMod.queueServerWork(15, () -> {
									// Uses the same 15-tick mutual check as the player branch.
									if ((entityiterator.getPersistentData().getString("Gripping")).equals((entity.getStringUUID()))
											&& (entity.getPersistentData().getString("Gripping")).equals((entityiterator.getStringUUID()))) {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS, (float) 1,
														(float) 1);
											} else {
												_level.playLocalSound(x, y, z,
														(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS,
														(float) 1, (float) 1, false);
											}
										}
										entity.getPersistentData().putString("Gripping", "");
										{
											Entity _ent = entityiterator;
											_ent.invulnerableTime = 0;
										}
										{
											Entity _ent = entityiterator;
											// For non-players, FullRagdoll is cleared in NBT
											// before the damage is applied.
											_ent.getPersistentData().putBoolean("FullRagdoll", false);
										}
										{
											Entity _ent = entityiterator;
											_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
										}
										KimetsuCombatMod.queueServerWork(1, () -> {
											{
												Entity _ent = entityiterator;
												_ent.invulnerableTime = 0;
												_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
											}
										});
									}
								});
							}
						}
					}
				}
			}
			// While the boss is ragdolled and not carrying anything, animation 5 is set.
			if (entity.getPersistentData().getDouble("Ragdoll") >= 1 && (entity.getPersistentData().getString("Carrying")).equals("")) {
				if (entity instanceof MarichiDemonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(MarichiDemonEntity.ANIM, (int) (1000));
				if (entity instanceof MarichiDemonEntity _datEntSetI)
					_datEntSetI.getEntityData().set(MarichiDemonEntity.ANIM, (int) (5));
			}
			// Carrying anyone sets animation -6, whatever the ragdoll counter says.
			if (!(entity.getPersistentData().getString("Carrying")).equals("")) {
				if (entity instanceof MarichiDemonEntity _datEntSetL)
					_datEntSetL.getEntityData().set(MarichiDemonEntity.ANIM, (int) (1000));
				if (entity instanceof MarichiDemonEntity _datEntSetI)
					_datEntSetI.getEntityData().set(MarichiDemonEntity.ANIM, (int) (-6));
			}
			// The obscure spear trigger needs the boss to be free of ragdoll, stun, an active
			// ability, lunge cooldown and a swing counter, and the spear cooldown to have run out.
			if (!(entity.getPersistentData().getDouble("Ragdoll") >= 1) && !(entity.getPersistentData().getDouble("Stunned") >= 1)
					&& !(entity.getPersistentData().getDouble("AbilityActive") >= 1) && !(entity.getPersistentData().getDouble("LungeCD") >= 1)
					&& !(entity.getPersistentData().getDouble("SwingCounter") >= 1) && !(entity.getPersistentData().getDouble("ObscureSpearCD") >= 1)) {
				{
					final Vec3 _center = new Vec3(x, y, z);
					// The target search covers a 30-block cube, 15 each way, around x, y, z,
					// nearest first.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream()
							.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Targets are players whose Race is Slayer or whose UUID matches the
						// boss's AggroPlyr string, plus any entity tagged as a slayer. Only the
						// nearest match is considered, because firstdetect is set at once.
						if ((entityiterator instanceof Player
								&& ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")
										|| (entity.getPersistentData().getString("AggroPlyr")).equals((entityiterator.getStringUUID())))
								|| entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers"))))
								&& firstdetect == false) {
							// firstdetect is set even when the range test below fails, which
							// leaves the later skill scans in this call with nothing to pick.
							firstdetect = true;
							// The range test compares coordinate sums. Example: a boss at (0, 64,
							// 0) sums to 64 and a slayer at (5, 64, 0) to 69; the difference of 5
							// is at least 4, so the spear starts. At (2, 64, 1) the difference is
							// 3 and nothing happens this call.
							if (Math.abs(
									(entity.getX() + entity.getY() + entity.getZ()) - (entityiterator.getX() + entityiterator.getY() + entityiterator.getZ())) >= 4) {
								// An AbilityActive of 20 keeps the other triggers, the grab and
								// the parry from starting while it stays at 1 or more.
								entity.getPersistentData().putDouble("AbilityActive", 20);
								entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(entityiterator.getX(), (entityiterator.getY() + entityiterator.getEyeHeight()), entityiterator.getZ()));
								// One tick later, if AbilityActive is still at least 1, the boss
								// re-aims at the target and arms the spear. The 400-call cooldown
								// starts and ObscureSpearGO is raised for a later call to consume.
								KimetsuCombatMod.queueServerWork(1, () -> {
									if (entity.getPersistentData().getDouble("AbilityActive") >= 1) {
										entity.lookAt(EntityAnchorArgument.Anchor.EYES,
												new Vec3(entityiterator.getX(), (entityiterator.getY() + entityiterator.getEyeHeight()), entityiterator.getZ()));
										entity.getPersistentData().putDouble("ObscureSpearCD", 400);
										entity.getPersistentData().putBoolean("ObscureSpearGO", true);
									}
								});
							}
						}
					}
				}
			}
			// The dark thunder trigger has the same gates as the spear but is keyed on
			// DarkThunderCD. It only finds a target if nothing earlier in this call set
			// firstdetect.
			if (!(entity.getPersistentData().getDouble("Ragdoll") >= 1) && !(entity.getPersistentData().getDouble("Stunned") >= 1)
					&& !(entity.getPersistentData().getDouble("AbilityActive") >= 1) && !(entity.getPersistentData().getDouble("LungeCD") >= 1)
					&& !(entity.getPersistentData().getDouble("SwingCounter") >= 1) && !(entity.getPersistentData().getDouble("DarkThunderCD") >= 1)) {
				{
					final Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(15), e -> true).stream()
							.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((entityiterator instanceof Player
								&& ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")
										|| (entity.getPersistentData().getString("AggroPlyr")).equals((entityiterator.getStringUUID())))
								|| entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers"))))
								&& firstdetect == false) {
							firstdetect = true;
							// Uses the same coordinate-sum test with a threshold of 4 as the
							// spear.
							if (Math.abs(
									(entity.getX() + entity.getY() + entity.getZ()) - (entityiterator.getX() + entityiterator.getY() + entityiterator.getZ())) >= 4) {
								entity.getPersistentData().putDouble("AbilityActive", 20);
								entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(entityiterator.getX(), (entityiterator.getY() + entityiterator.getEyeHeight()), entityiterator.getZ()));
								KimetsuCombatMod.queueServerWork(1, () -> {
									if (entity.getPersistentData().getDouble("AbilityActive") >= 1) {
										entity.lookAt(EntityAnchorArgument.Anchor.EYES,
												new Vec3(entityiterator.getX(), (entityiterator.getY() + entityiterator.getEyeHeight()), entityiterator.getZ()));
										// Arming sets a 300-call cooldown and raises DarkThunderGO
										// for the release step further down.
										entity.getPersistentData().putDouble("DarkThunderCD", 300);
										entity.getPersistentData().putBoolean("DarkThunderGO", true);
									}
								});
							}
						}
					}
				}
			}
			// The cloak trigger is keyed on CloakCD and searches a wider 48-block cube, 24 each
			// way. It has no range test, so any matching target not already claimed this call
			// starts it.
			if (!(entity.getPersistentData().getDouble("Ragdoll") >= 1) && !(entity.getPersistentData().getDouble("Stunned") >= 1)
					&& !(entity.getPersistentData().getDouble("AbilityActive") >= 1) && !(entity.getPersistentData().getDouble("LungeCD") >= 1)
					&& !(entity.getPersistentData().getDouble("SwingCounter") >= 1) && !(entity.getPersistentData().getDouble("CloakCD") >= 1)) {
				{
					final Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(24), e -> true).stream()
							.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((entityiterator instanceof Player
								&& ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")
										|| (entity.getPersistentData().getString("AggroPlyr")).equals((entityiterator.getStringUUID())))
								|| entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers"))))
								&& firstdetect == false) {
							firstdetect = true;
							// The cloak's wind-up sets AbilityActive to 15.
							entity.getPersistentData().putDouble("AbilityActive", 15);
							entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(entityiterator.getX(), (entityiterator.getY() + entityiterator.getEyeHeight()), entityiterator.getZ()));
							KimetsuCombatMod.queueServerWork(1, () -> {
								if (entity.getPersistentData().getDouble("AbilityActive") >= 1) {
									entity.lookAt(EntityAnchorArgument.Anchor.EYES,
											new Vec3(entityiterator.getX(), (entityiterator.getY() + entityiterator.getEyeHeight()), entityiterator.getZ()));
									// The cloak cooldown is 1200 calls.
									entity.getPersistentData().putDouble("CloakCD", 1200);
									Entity _cmdRunEnt = entity;
									// Runs the effect command as the boss at permission level 4,
									// with the boss's position and rotation, so @s in the command
									// resolves to the boss. Nothing runs on the client or when
									// there is no server.
									if (!_cmdRunEnt.level().isClientSide() && _cmdRunEnt.getServer() != null)
										_cmdRunEnt.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _cmdRunEnt.position(), _cmdRunEnt.getRotationVector(),
														_cmdRunEnt.level() instanceof ServerLevel _sLevel ? _sLevel : null, 4, _cmdRunEnt.getName().getString(),
														_cmdRunEnt.getDisplayName(), _cmdRunEnt.level().getServer(), _cmdRunEnt),
												"photon fx photon:kimetsucombat/cloakofthethundergod entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(x, y, z),
													(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:stormboom")), SoundSource.PLAYERS, (float) 2,
													(float) 1);
										} else {
											_level.playLocalSound(x, y, z,
													(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:stormboom")), SoundSource.PLAYERS,
													(float) 2, (float) 1, false);
										}
									}
									{
										// CloakActive stays true for 400 ticks from here: 20 ticks
										// until the second stage, then 380 more.
										entity.getPersistentData().putBoolean("CloakActive", true);
									}
									if (entity instanceof MarichiDemonEntity _datEntSetL)
										_datEntSetL.getEntityData().set(MarichiDemonEntity.ANIM, (int) (1000));
									if (entity instanceof MarichiDemonEntity _datEntSetI)
										_datEntSetI.getEntityData().set(MarichiDemonEntity.ANIM, (int) (10));
									// The second stage, 20 ticks later, plays the thunder sound
									// and adds the lasting cloak effect on the boss.
									KimetsuCombatMod.queueServerWork(20, () -> {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunderboom")), SoundSource.PLAYERS,
														(float) 2, (float) 1);
											} else {
												_level.playLocalSound(x, y, z,
														(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:thunderboom")), SoundSource.PLAYERS,
														(float) 2, (float) 1, false);
											}
										}
										Entity _cmdRunEnt1 = entity;
										if (!_cmdRunEnt1.level().isClientSide() && _cmdRunEnt1.getServer() != null)
											_cmdRunEnt1.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _cmdRunEnt1.position(), _cmdRunEnt1.getRotationVector(),
															_cmdRunEnt1.level() instanceof ServerLevel _sLevel ? _sLevel : null, 4, _cmdRunEnt1.getName().getString(),
															_cmdRunEnt1.getDisplayName(), _cmdRunEnt1.level().getServer(), _cmdRunEnt1),
													"photon fx photon:kimetsucombat/cloakactive entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
										// This 380-tick timer, started by the second stage, ends
										// the cloak.
										KimetsuCombatMod.queueServerWork(380, () -> {
											{
												entity.getPersistentData().putBoolean("CloakActive", false);
											}
										});
									});
								}
							});
						}
					}
				}
			}
			// Release step for dark thunder. The flag is cleared now, and the one-tick task goes
			// ahead only if no new trigger has raised it again in between.
			if (entity.getPersistentData().getBoolean("DarkThunderGO") == true) {
				entity.getPersistentData().putBoolean("DarkThunderGO", false);
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (entity.getPersistentData().getBoolean("DarkThunderGO") == false) {
						if (entity instanceof MarichiDemonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(MarichiDemonEntity.ANIM, (int) (1000));
						if (entity instanceof MarichiDemonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(MarichiDemonEntity.ANIM, (int) (9));
						KimetsuCombatMod.queueServerWork(8, () -> {
							// Eight ticks after animation 9 the boss leaps, with velocity of 1.5
							// times its horizontal look direction plus 0.75 upward. Example:
							// facing straight along +X, the look vector (1, 0, 0) gives a velocity
							// of (1.5, 0.75, 0).
							entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.5), 0.75, (entity.getLookAngle().z * 1.5)));
							{
								Entity _ent = entity;
								_ent.hurtMarked = true;
							}
							KimetsuCombatMod.queueServerWork(10, () -> {
								// Ten ticks after the leap, the boss is driven straight down at 2
								// blocks per tick.
								entity.setDeltaMovement(new Vec3(0, -2, 0));
								{
									Entity _ent = entity;
									_ent.hurtMarked = true;
								}
							});
							// The dash sound plays at leap time, at the call's x, y, z.
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:dash")), SoundSource.PLAYERS, (float) 1, (float) 1);
								} else {
									_level.playLocalSound(x, y, z,
											(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:dash")), SoundSource.PLAYERS,
											(float) 1, (float) 1, false);
								}
							}
							// The strike lands 15 ticks after the leap, five ticks after the
							// downward push began, and is centred on where the boss is at that
							// moment.
							KimetsuCombatMod.queueServerWork(15, () -> {
								Entity _cmdRunEnt = entity;
								if (!_cmdRunEnt.level().isClientSide() && _cmdRunEnt.getServer() != null)
									_cmdRunEnt.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _cmdRunEnt.position(), _cmdRunEnt.getRotationVector(),
													_cmdRunEnt.level() instanceof ServerLevel _sLevel ? _sLevel : null, 4, _cmdRunEnt.getName().getString(), _cmdRunEnt.getDisplayName(),
													_cmdRunEnt.level().getServer(), _cmdRunEnt),
											"photon fx photon:kimetsucombat/darkthunder entity @s 0 -1.5 0 0 0 0 1 1 1 0 true true xrot");
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:stormboom")), SoundSource.PLAYERS, (float) 2,
												(float) 1);
									} else {
										_level.playLocalSound(x, y, z,
												(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:stormboom")), SoundSource.PLAYERS,
												(float) 2, (float) 1, false);
									}
								}
								{
									final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
									// The strike area is a 6-block cube, 3 each way, around the
									// boss's current position, and it takes in every entity type.
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream()
											.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										// Excluded are the boss itself, anyone with iFrames of 1
										// or more in either store, and anyone already fully
										// ragdolled.
										if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
												&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
												&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
											{
												Entity _ent = entityiterator;
												// Zeroing invulnerableTime before the hit keeps a
												// recent hit from reducing this one.
												_ent.invulnerableTime = 0;
											}
											if (entityiterator instanceof Player) {
												// A blocking player has the guard broken: block,
												// perfect block and debounce are cleared and the
												// unblock animation is played. The hit below lands
												// whether or not the player was blocking.
												if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true) {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS,
																	(float) 1, (float) 1);
														} else {
															_level.playLocalSound(x, y, z,
																	(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")),
																	SoundSource.PLAYERS, (float) 1, (float) 1, false);
														}
													}
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.PerfectBlocking = false;
														_vars.markSyncDirty();
													}
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Blocking = false;
														_vars.markSyncDirty();
													}
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.BlockDebounce = false;
														_vars.markSyncDirty();
													}
													if (entityiterator instanceof Player) {
														if (entityiterator.level().isClientSide()) {
															{
																CompoundTag _tag = entityiterator.getPersistentData();
																_tag.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
																_tag.putBoolean("OverrideCurrentAnimation", true);
																_tag.putBoolean("FirstPersonAnimation", true);
															}
														} else if (entityiterator.level() instanceof ServerLevel _serverLevel) {
															PacketDistributor.sendToPlayersInDimension(_serverLevel,
																	new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
														}
													}
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													// Players get stun and ragdoll values of 25 in their
													// attachment; non-players get the same numbers in
													// NBT further down.
													_vars.Stunned = 25;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Ragdoll = 25;
													_vars.markSyncDirty();
												}
												{
													Entity _ent = entityiterator;
													// Damage is 30 times the boss's DamageMultipliers
													// NBT value, credited to the boss. getDouble returns
													// 0 for a missing key, so a boss without that key
													// deals 0. Example: a multiplier of 1.5 gives 45.
													_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
															(float) (30 * (entity.getPersistentData().getDouble("DamageMultipliers"))));
												}
												{
													Entity _ent = entityiterator;
													// Knockback throws the target at 2 blocks per tick
													// along the boss's horizontal facing, with a lift of
													// 0.3.
													_ent.setDeltaMovement(new Vec3((entity.getLookAngle().x * 2), 0.3, (entity.getLookAngle().z * 2)));
												}
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS,
																(float) 1, (float) 1);
													} else {
														_level.playLocalSound(x, y, z,
																(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
																SoundSource.PLAYERS, (float) 1, (float) 1, false);
													}
												}
											} else if (entityiterator instanceof LivingEntity) {
												// Non-player living targets use NBT flags. Entities
												// that are neither players nor living are touched
												// only by the invulnerableTime reset above.
												if (entityiterator.getPersistentData().getBoolean("Blocking") == true) {
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")), SoundSource.PLAYERS,
																	(float) 1, (float) 1);
														} else {
															_level.playLocalSound(x, y, z,
																	(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockbreak")),
																	SoundSource.PLAYERS, (float) 1, (float) 1, false);
														}
													}
													{
														// The guard break for mobs mirrors the player case,
														// minus the unblock animation.
														entityiterator.getPersistentData().putBoolean("Blocking", false);
													}
													{
														entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
													}
													{
														entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
													}
												}
												{
													entityiterator.getPersistentData().putDouble("Stunned", 25);
												}
												{
													entityiterator.getPersistentData().putDouble("Ragdoll", 25);
												}
												{
													Entity _ent = entityiterator;
													_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
															(float) (30 * (entity.getPersistentData().getDouble("DamageMultipliers"))));
												}
												{
													Entity _ent = entityiterator;
													_ent.setDeltaMovement(new Vec3((entity.getLookAngle().x * 2), 0.3, (entity.getLookAngle().z * 2)));
												}
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS,
																(float) 1, (float) 1);
													} else {
														_level.playLocalSound(x, y, z,
																(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
																SoundSource.PLAYERS, (float) 1, (float) 1, false);
													}
												}
											}
										}
									}
								}
							});
						});
					}
				});
			}
			// Release step for the spear, guarded against a repeat trigger the same way as dark
			// thunder.
			if (entity.getPersistentData().getBoolean("ObscureSpearGO") == true) {
				entity.getPersistentData().putBoolean("ObscureSpearGO", false);
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (entity.getPersistentData().getBoolean("ObscureSpearGO") == false) {
						if (entity instanceof MarichiDemonEntity _datEntSetL)
							_datEntSetL.getEntityData().set(MarichiDemonEntity.ANIM, (int) (1000));
						if (entity instanceof MarichiDemonEntity _datEntSetI)
							_datEntSetI.getEntityData().set(MarichiDemonEntity.ANIM, (int) (8));
						// Trail length from the distance to the block in view, clamped to 0..1
						{
							// Each term is the gap along one axis between the boss's feet and the
							// block where a 9-block look ray stops. The sum is divided by 3 twice,
							// that is by 9. The X and Z rays stop at block outlines and the Y ray
							// at colliders. Example: looking level along +X with nothing in the
							// way, the gaps are 9, 0 and about 1, giving (9 + 0 + 1) / 9 ≈ 1.11,
							// which is clamped to 1. A wall 4 blocks ahead gives about (4 + 0 + 1)
							// / 9 ≈ 0.56.
							entity.getPersistentData()
									.putDouble("ThunderclapTrail",
											(((Math.abs(entity.getX() - entity
													.level().clip(new ClipContext((entity.getEyePosition(1f)), entity
															.getEyePosition(1f).add(entity.getViewVector(1f).scale(9)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
													.getBlockPos().getX())
													+ Math.abs(entity.getZ() - entity.level()
															.clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(9)),
																	ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
															.getBlockPos().getZ())
													+ Math.abs(entity.getY() - entity.level()
															.clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(9)),
																	ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
															.getBlockPos().getY()))
													/ 3)
													/ 3));
						}
						// Values above 1 appear on long diagonal rays because three axis gaps can
						// add up to more than 9. Looking along a full diagonal, 9 × √3 ≈ 15.6 / 9
						// ≈ 1.73.
						if (entity.getPersistentData().getDouble("ThunderclapTrail") > 1) {
							entity.getPersistentData().putDouble("ThunderclapTrail", 1);
						}
						if (entity.getPersistentData().getDouble("ThunderclapTrail") < 0) {
							entity.getPersistentData().putDouble("ThunderclapTrail", 0);
						}
						// The strike waits 20 ticks after animation 8 and uses the boss's view
						// direction at that moment, not the one it was aimed with at the trigger.
						KimetsuCombatMod.queueServerWork(20, () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:buzz")), SoundSource.PLAYERS, (float) 1, (float) 1);
								} else {
									_level.playLocalSound(x, y, z,
											(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:buzz")), SoundSource.PLAYERS,
											(float) 1, (float) 1, false);
								}
							}
							Entity _cmdRunEnt = entity;
							// The trail value becomes the seventh number in the effect command,
							// after six zeros.
							if (!_cmdRunEnt.level().isClientSide() && _cmdRunEnt.getServer() != null)
								_cmdRunEnt.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _cmdRunEnt.position(), _cmdRunEnt.getRotationVector(),
												_cmdRunEnt.level() instanceof ServerLevel _sLevel ? _sLevel : null, 4, _cmdRunEnt.getName().getString(), _cmdRunEnt.getDisplayName(),
												_cmdRunEnt.level().getServer(), _cmdRunEnt),
										("photon fx photon:kimetsucombat/obscurespear entity @s 0 0 0 0 0 0 " + (entity.getPersistentData().getDouble("ThunderclapTrail")) + " 1 1 0 true true forward"));

							// Hit boxes every 2 blocks along the view line
							{
								// First sample. A zero-length clip returns the block at the boss's
								// eyes, so this box sits on the boss itself, and the boss is
								// excluded by the test below.
								final Vec3 _center = new Vec3(entity.level()
												.clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(0)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
												.getBlockPos().getX(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(0)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getY(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(0)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getZ());
								// Each sample is a 2-block cube, 1 each way, around a block
								// corner, filtered to living entities.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
										.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// On top of the dark thunder exclusions, anyone with HeatImm
									// set is skipped. Because it is set on each hit, a target
									// caught in two neighbouring boxes is hit only once per sweep.
									if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
											&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
											&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll")) && !(entityiterator.getPersistentData().getBoolean("HeatImm"))) {
										{
											Entity _ent = entityiterator;
											_ent.invulnerableTime = 0;
										}
										{
											// HeatImm stays on for 10 ticks, which covers the rest
											// of this sweep, since the whole sweep runs inside one
											// task.
											entityiterator.getPersistentData().putBoolean("HeatImm", true);
										}
										KimetsuCombatMod.queueServerWork(10, () -> {
											{
												entityiterator.getPersistentData().putBoolean("HeatImm", false);
											}
										});
										{
											Entity _ent = entityiterator;
											// Damage is 20 times DamageMultipliers, credited to
											// the boss; a multiplier of 1.5 gives 30 per hit.
											_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
													(float) (20 * (entity.getPersistentData().getDouble("DamageMultipliers"))));
										}
										{
											Entity _ent = entityiterator;
											// The negative look factor throws targets opposite the
											// boss's facing, at 2 blocks per tick with a lift of
											// 0.3.
											_ent.setDeltaMovement(new Vec3((entity.getLookAngle().x * -2), 0.3, (entity.getLookAngle().z * -2)));
										}
										if (entityiterator instanceof Player) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												// Players get stun and ragdoll values of 30 in their
												// attachment, and any block or perfect block is
												// cleared after the hit, with no sound or animation.
												_vars.Stunned = 30;
												_vars.markSyncDirty();
											}
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Ragdoll = 30;
												_vars.markSyncDirty();
											}
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true
													|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == true) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Blocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.PerfectBlocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.BlockDebounce = false;
													_vars.markSyncDirty();
												}
											}
										} else if (entityiterator instanceof LivingEntity) {
											{
												// Non-player living targets get the same 30-tick
												// values in NBT, and their block flags are cleared
												// the same way.
												entityiterator.getPersistentData().putDouble("Stunned", 30);
											}
											{
												entityiterator.getPersistentData().putDouble("Ragdoll", 30);
											}
											if (entityiterator.getPersistentData().getBoolean("Blocking") == true || entityiterator.getPersistentData().getBoolean("PerfectBlocking") == true) {
												{
													entityiterator.getPersistentData().putBoolean("Blocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												}
											}
										}
									}
								}
							}
							{
								// Second sample, 2 blocks along the eye ray. If the ray hits a
								// block first, the clip ends there and the box sits on that block
								// instead.
								final Vec3 _center = new Vec3(entity.level()
												.clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(2)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
												.getBlockPos().getX(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(2)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getY(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(2)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getZ());
								// Uses the same 2-block cube and the same exclusions as the first
								// sample.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
										.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
											&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
											&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll")) && !(entityiterator.getPersistentData().getBoolean("HeatImm"))) {
										{
											Entity _ent = entityiterator;
											_ent.invulnerableTime = 0;
										}
										{
											entityiterator.getPersistentData().putBoolean("HeatImm", true);
										}
										KimetsuCombatMod.queueServerWork(10, () -> {
											{
												entityiterator.getPersistentData().putBoolean("HeatImm", false);
											}
										});
										{
											Entity _ent = entityiterator;
											_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
													(float) (20 * (entity.getPersistentData().getDouble("DamageMultipliers"))));
										}
										{
											Entity _ent = entityiterator;
											_ent.setDeltaMovement(new Vec3((entity.getLookAngle().x * -2), 0.3, (entity.getLookAngle().z * -2)));
										}
										if (entityiterator instanceof Player) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Stunned = 30;
												_vars.markSyncDirty();
											}
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Ragdoll = 30;
												_vars.markSyncDirty();
											}
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true
													|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == true) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Blocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.PerfectBlocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.BlockDebounce = false;
													_vars.markSyncDirty();
												}
											}
										} else if (entityiterator instanceof LivingEntity) {
											{
												entityiterator.getPersistentData().putDouble("Stunned", 30);
											}
											{
												entityiterator.getPersistentData().putDouble("Ragdoll", 30);
											}
											if (entityiterator.getPersistentData().getBoolean("Blocking") == true || entityiterator.getPersistentData().getBoolean("PerfectBlocking") == true) {
												{
													entityiterator.getPersistentData().putBoolean("Blocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												}
											}
										}
									}
								}
							}
							{
								// Third sample, 4 blocks out.
								final Vec3 _center = new Vec3(entity.level()
												.clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(4)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
												.getBlockPos().getX(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(4)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getY(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(4)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getZ());
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
										.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
											&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
											&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll")) && !(entityiterator.getPersistentData().getBoolean("HeatImm"))) {
										{
											Entity _ent = entityiterator;
											_ent.invulnerableTime = 0;
										}
										{
											entityiterator.getPersistentData().putBoolean("HeatImm", true);
										}
										KimetsuCombatMod.queueServerWork(10, () -> {
											{
												entityiterator.getPersistentData().putBoolean("HeatImm", false);
											}
										});
										{
											Entity _ent = entityiterator;
											_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
													(float) (20 * (entity.getPersistentData().getDouble("DamageMultipliers"))));
										}
										{
											Entity _ent = entityiterator;
											_ent.setDeltaMovement(new Vec3((entity.getLookAngle().x * -2), 0.3, (entity.getLookAngle().z * -2)));
										}
										if (entityiterator instanceof Player) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Stunned = 30;
												_vars.markSyncDirty();
											}
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Ragdoll = 30;
												_vars.markSyncDirty();
											}
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true
													|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == true) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Blocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.PerfectBlocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.BlockDebounce = false;
													_vars.markSyncDirty();
												}
											}
										} else if (entityiterator instanceof LivingEntity) {
											{
												entityiterator.getPersistentData().putDouble("Stunned", 30);
											}
											{
												entityiterator.getPersistentData().putDouble("Ragdoll", 30);
											}
											if (entityiterator.getPersistentData().getBoolean("Blocking") == true || entityiterator.getPersistentData().getBoolean("PerfectBlocking") == true) {
												{
													entityiterator.getPersistentData().putBoolean("Blocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												}
											}
										}
									}
								}
							}
							{
								// Fourth sample, 6 blocks out.
								final Vec3 _center = new Vec3(entity.level()
												.clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(6)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
												.getBlockPos().getX(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(6)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getY(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(6)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getZ());
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
										.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
											&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
											&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll")) && !(entityiterator.getPersistentData().getBoolean("HeatImm"))) {
										{
											Entity _ent = entityiterator;
											_ent.invulnerableTime = 0;
										}
										{
											entityiterator.getPersistentData().putBoolean("HeatImm", true);
										}
										KimetsuCombatMod.queueServerWork(10, () -> {
											{
												entityiterator.getPersistentData().putBoolean("HeatImm", false);
											}
										});
										{
											Entity _ent = entityiterator;
											_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
													(float) (20 * (entity.getPersistentData().getDouble("DamageMultipliers"))));
										}
										{
											Entity _ent = entityiterator;
											_ent.setDeltaMovement(new Vec3((entity.getLookAngle().x * -2), 0.3, (entity.getLookAngle().z * -2)));
										}
										if (entityiterator instanceof Player) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Stunned = 30;
												_vars.markSyncDirty();
											}
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Ragdoll = 30;
												_vars.markSyncDirty();
											}
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true
													|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == true) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Blocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.PerfectBlocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.BlockDebounce = false;
													_vars.markSyncDirty();
												}
											}
										} else if (entityiterator instanceof LivingEntity) {
											{
												entityiterator.getPersistentData().putDouble("Stunned", 30);
											}
											{
												entityiterator.getPersistentData().putDouble("Ragdoll", 30);
											}
											if (entityiterator.getPersistentData().getBoolean("Blocking") == true || entityiterator.getPersistentData().getBoolean("PerfectBlocking") == true) {
												{
													entityiterator.getPersistentData().putBoolean("Blocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												}
											}
										}
									}
								}
							}
							{
								// Fifth sample, 8 blocks out.
								final Vec3 _center = new Vec3(entity.level()
												.clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(8)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
												.getBlockPos().getX(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(8)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getY(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(8)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getZ());
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
										.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
											&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
											&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll")) && !(entityiterator.getPersistentData().getBoolean("HeatImm"))) {
										{
											Entity _ent = entityiterator;
											_ent.invulnerableTime = 0;
										}
										{
											entityiterator.getPersistentData().putBoolean("HeatImm", true);
										}
										KimetsuCombatMod.queueServerWork(10, () -> {
											{
												entityiterator.getPersistentData().putBoolean("HeatImm", false);
											}
										});
										{
											Entity _ent = entityiterator;
											_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
													(float) (20 * (entity.getPersistentData().getDouble("DamageMultipliers"))));
										}
										{
											Entity _ent = entityiterator;
											_ent.setDeltaMovement(new Vec3((entity.getLookAngle().x * -2), 0.3, (entity.getLookAngle().z * -2)));
										}
										if (entityiterator instanceof Player) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Stunned = 30;
												_vars.markSyncDirty();
											}
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Ragdoll = 30;
												_vars.markSyncDirty();
											}
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true
													|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == true) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Blocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.PerfectBlocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.BlockDebounce = false;
													_vars.markSyncDirty();
												}
											}
										} else if (entityiterator instanceof LivingEntity) {
											{
												entityiterator.getPersistentData().putDouble("Stunned", 30);
											}
											{
												entityiterator.getPersistentData().putDouble("Ragdoll", 30);
											}
											if (entityiterator.getPersistentData().getBoolean("Blocking") == true || entityiterator.getPersistentData().getBoolean("PerfectBlocking") == true) {
												{
													entityiterator.getPersistentData().putBoolean("Blocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												}
											}
										}
									}
								}
							}
							{
								// Sixth sample, 10 blocks out.
								final Vec3 _center = new Vec3(entity.level()
												.clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(10)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
												.getBlockPos().getX(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(10)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getY(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(10)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getZ());
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
										.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
											&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
											&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll")) && !(entityiterator.getPersistentData().getBoolean("HeatImm"))) {
										{
											Entity _ent = entityiterator;
											_ent.invulnerableTime = 0;
										}
										{
											entityiterator.getPersistentData().putBoolean("HeatImm", true);
										}
										KimetsuCombatMod.queueServerWork(10, () -> {
											{
												entityiterator.getPersistentData().putBoolean("HeatImm", false);
											}
										});
										{
											Entity _ent = entityiterator;
											_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
													(float) (20 * (entity.getPersistentData().getDouble("DamageMultipliers"))));
										}
										{
											Entity _ent = entityiterator;
											_ent.setDeltaMovement(new Vec3((entity.getLookAngle().x * -2), 0.3, (entity.getLookAngle().z * -2)));
										}
										if (entityiterator instanceof Player) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Stunned = 30;
												_vars.markSyncDirty();
											}
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Ragdoll = 30;
												_vars.markSyncDirty();
											}
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true
													|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == true) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Blocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.PerfectBlocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.BlockDebounce = false;
													_vars.markSyncDirty();
												}
											}
										} else if (entityiterator instanceof LivingEntity) {
											{
												entityiterator.getPersistentData().putDouble("Stunned", 30);
											}
											{
												entityiterator.getPersistentData().putDouble("Ragdoll", 30);
											}
											if (entityiterator.getPersistentData().getBoolean("Blocking") == true || entityiterator.getPersistentData().getBoolean("PerfectBlocking") == true) {
												{
													entityiterator.getPersistentData().putBoolean("Blocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												}
											}
										}
									}
								}
							}
							{
								// Seventh sample, 12 blocks out.
								final Vec3 _center = new Vec3(entity.level()
												.clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(12)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
												.getBlockPos().getX(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(12)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getY(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(12)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getZ());
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
										.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
											&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
											&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll")) && !(entityiterator.getPersistentData().getBoolean("HeatImm"))) {
										{
											Entity _ent = entityiterator;
											_ent.invulnerableTime = 0;
										}
										{
											entityiterator.getPersistentData().putBoolean("HeatImm", true);
										}
										KimetsuCombatMod.queueServerWork(10, () -> {
											{
												entityiterator.getPersistentData().putBoolean("HeatImm", false);
											}
										});
										{
											Entity _ent = entityiterator;
											_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
													(float) (20 * (entity.getPersistentData().getDouble("DamageMultipliers"))));
										}
										{
											Entity _ent = entityiterator;
											_ent.setDeltaMovement(new Vec3((entity.getLookAngle().x * -2), 0.3, (entity.getLookAngle().z * -2)));
										}
										if (entityiterator instanceof Player) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Stunned = 30;
												_vars.markSyncDirty();
											}
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Ragdoll = 30;
												_vars.markSyncDirty();
											}
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true
													|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == true) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Blocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.PerfectBlocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.BlockDebounce = false;
													_vars.markSyncDirty();
												}
											}
										} else if (entityiterator instanceof LivingEntity) {
											{
												entityiterator.getPersistentData().putDouble("Stunned", 30);
											}
											{
												entityiterator.getPersistentData().putDouble("Ragdoll", 30);
											}
											if (entityiterator.getPersistentData().getBoolean("Blocking") == true || entityiterator.getPersistentData().getBoolean("PerfectBlocking") == true) {
												{
													entityiterator.getPersistentData().putBoolean("Blocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												}
											}
										}
									}
								}
							}
							{
								// Eighth sample, 14 blocks out.
								final Vec3 _center = new Vec3(entity.level()
												.clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(14)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
												.getBlockPos().getX(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(14)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getY(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(14)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getZ());
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
										.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
											&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
											&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll")) && !(entityiterator.getPersistentData().getBoolean("HeatImm"))) {
										{
											Entity _ent = entityiterator;
											_ent.invulnerableTime = 0;
										}
										{
											entityiterator.getPersistentData().putBoolean("HeatImm", true);
										}
										KimetsuCombatMod.queueServerWork(10, () -> {
											{
												entityiterator.getPersistentData().putBoolean("HeatImm", false);
											}
										});
										{
											Entity _ent = entityiterator;
											_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
													(float) (20 * (entity.getPersistentData().getDouble("DamageMultipliers"))));
										}
										{
											Entity _ent = entityiterator;
											_ent.setDeltaMovement(new Vec3((entity.getLookAngle().x * -2), 0.3, (entity.getLookAngle().z * -2)));
										}
										if (entityiterator instanceof Player) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Stunned = 30;
												_vars.markSyncDirty();
											}
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Ragdoll = 30;
												_vars.markSyncDirty();
											}
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true
													|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == true) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Blocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.PerfectBlocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.BlockDebounce = false;
													_vars.markSyncDirty();
												}
											}
										} else if (entityiterator instanceof LivingEntity) {
											{
												entityiterator.getPersistentData().putDouble("Stunned", 30);
											}
											{
												entityiterator.getPersistentData().putDouble("Ragdoll", 30);
											}
											if (entityiterator.getPersistentData().getBoolean("Blocking") == true || entityiterator.getPersistentData().getBoolean("PerfectBlocking") == true) {
												{
													entityiterator.getPersistentData().putBoolean("Blocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												}
											}
										}
									}
								}
							}
							{
								// Last of nine samples, 16 blocks out, well past the 9-block ray
								// used for the trail value. Behind a wall, this and the earlier
								// far samples collapse onto the wall block, and HeatImm keeps the
								// repeats from hitting twice.
								final Vec3 _center = new Vec3(entity.level()
												.clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(16)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
												.getBlockPos().getX(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(16)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getY(),
										entity.level().clip(new ClipContext((entity.getEyePosition(1f)), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(16)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.NONE, entity)).getBlockPos().getZ());
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream()
										.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
											&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
											&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll")) && !(entityiterator.getPersistentData().getBoolean("HeatImm"))) {
										{
											Entity _ent = entityiterator;
											_ent.invulnerableTime = 0;
										}
										{
											entityiterator.getPersistentData().putBoolean("HeatImm", true);
										}
										KimetsuCombatMod.queueServerWork(10, () -> {
											{
												entityiterator.getPersistentData().putBoolean("HeatImm", false);
											}
										});
										{
											Entity _ent = entityiterator;
											_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
													(float) (20 * (entity.getPersistentData().getDouble("DamageMultipliers"))));
										}
										{
											Entity _ent = entityiterator;
											_ent.setDeltaMovement(new Vec3((entity.getLookAngle().x * -2), 0.3, (entity.getLookAngle().z * -2)));
										}
										if (entityiterator instanceof Player) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Stunned = 30;
												_vars.markSyncDirty();
											}
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Ragdoll = 30;
												_vars.markSyncDirty();
											}
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true
													|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == true) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Blocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.PerfectBlocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.BlockDebounce = false;
													_vars.markSyncDirty();
												}
											}
										} else if (entityiterator instanceof LivingEntity) {
											{
												entityiterator.getPersistentData().putDouble("Stunned", 30);
											}
											{
												entityiterator.getPersistentData().putDouble("Ragdoll", 30);
											}
											if (entityiterator.getPersistentData().getBoolean("Blocking") == true || entityiterator.getPersistentData().getBoolean("PerfectBlocking") == true) {
												{
													entityiterator.getPersistentData().putBoolean("Blocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
												}
												{
													entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
												}
											}
										}
									}
								}
							}
						});
					}
				});
			}
			// Parry a nearby swing
			if (!(entity.getPersistentData().getDouble("Ragdoll") >= 1) && !(entity.getPersistentData().getDouble("Stunned") >= 1)
					&& !(entity.getPersistentData().getDouble("AbilityActive") >= 1) && !(entity.getPersistentData().getBoolean("Blocking") == true)) {
				// random is drawn once per call and shared by every candidate in the loop.
				random = (Math.random());
				{
					final Vec3 _center = new Vec3(x, y, z);
					// The parry checks a 6-block cube, 3 each way, around x, y, z.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream()
							.sorted(Comparator.comparingDouble(_x -> _x.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Triggers on anyone whose attachment SwingCD is at least 1, or on an
						// entity tagged as a slayer whose SwingCounter is at least 1. No break
						// follows, so each matching swinger queues its own parry task.
						if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1)
								&& !((entityiterator.getPersistentData().getDouble("SwingCounter") >= 1) && (entityiterator.getType().is(
										TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))))
								|| !(random <= 1)) {
							continue;
						}
						// An AbilityActive of 10 also holds off the skill triggers on later calls
						// while it stays at 1 or more.
						entity.getPersistentData().putDouble("AbilityActive", 10);
						KimetsuCombatMod.queueServerWork(1, () -> {
							if (entity.getPersistentData().getDouble("AbilityActive") >= 1) {
								entity.lookAt(EntityAnchorArgument.Anchor.EYES,
										new Vec3(entityiterator.getX(), (entityiterator.getY() + entityiterator.getEyeHeight()), entityiterator.getZ()));
								{
									// The perfect block lasts 5 ticks and the plain block 10, both
									// counted from this task.
									entity.getPersistentData().putBoolean("PerfectBlocking", true);
								}
								{
									entity.getPersistentData().putBoolean("Blocking", true);
								}
								if (entity instanceof MarichiDemonEntity _datEntSetL)
									_datEntSetL.getEntityData().set(MarichiDemonEntity.ANIM, (int) (1000));
								if (entity instanceof MarichiDemonEntity _datEntSetI)
									_datEntSetI.getEntityData().set(MarichiDemonEntity.ANIM, (int) (4));
								KimetsuCombatMod.queueServerWork(5, () -> {
									{
										// The SwingCounter reset here is the boss's own, which
										// reopens the skill triggers that need it below 1.
										entity.getPersistentData().putDouble("SwingCounter", 0);
									}
									{
										entity.getPersistentData().putBoolean("PerfectBlocking", false);
									}
								});
								// Blocking drops 5 ticks after the perfect window closes. This
								// branch's own gate requires Blocking to be false, so no new parry
								// starts before then.
								KimetsuCombatMod.queueServerWork(10, () -> {
									{
										entity.getPersistentData().putBoolean("Blocking", false);
									}
								});
							}
						});
					}
				}
			}
		}
		// Runs even when the main body was skipped. On the server, while the map-wide
		// GlobalSpawnInitial flag is true, the boss is removed with discard, which takes it out
		// without death handling or loot.
		if (((KimetsuCombatModVariables.MapVariables.get(world)).GlobalSpawnInitial) == true && !(entity.level().isClientSide())) {
			{
				Entity _ent = entity;
				_ent.discard();
			}
		}
	}
}
