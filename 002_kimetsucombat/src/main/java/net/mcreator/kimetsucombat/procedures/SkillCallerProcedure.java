/*
 * Routes one skill activation to the procedure that implements it. The choice depends on the
 * string in the entity's CurrSkill field, read from the PLAYER_VARIABLES data attachment. The
 * caller supplies a level and a position, and execute forwards them with the entity to the matched
 * procedure; the skill's actual work happens there, not here. Matching uses exact, case-sensitive
 * String.equals over a chain of independent if tests evaluated in source order, so a name that is
 * not listed makes the call do nothing. Some targets accept only the level and the entity, and for
 * those the coordinates are dropped.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Has only a static entry point and keeps no state of its own. Each call depends solely on its
 * arguments and on the entity's attached variables at the moment each test runs.
 */
public class SkillCallerProcedure {
	/**
	 * CurrSkill is read again for every test rather than cached once, and the tests are plain ifs
	 * rather than an else-if chain. So all 117 comparisons run on every call, even after a match.
	 * Because of the re-reading, a procedure that has just run and stores another name tested
	 * further down causes that second procedure to run in this same call. A name tested above the
	 * current branch is not reached again until the next call.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any attachment is read, so nothing is dispatched and
		// no exception comes from this method.
		if (entity == null)
			return;
		String skillName = "";
		// equals is called on CurrSkill itself, so the field must hold a non-null string when this
		// runs. An empty string or any unlisted value fails every test and dispatches nothing. The
		// x, y and z values are forwarded unchanged, so a target that acts at a position uses
		// whatever the caller passed, which need not be the entity's own position.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("thunderclap")) {
			// Whatever the target procedure changes in the world or on the entity becomes visible
			// to every later test in this chain, because each test reads the entity's data again.
			ThunderClapProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("ricespirit")) {
			RiceSpiritProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("thunderswarm")) {
			ThunderSwarmProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("heatlightning")) {
			HeatLightningProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("cloudingsmoke")) {
			CloudingSmokeProcedure.execute(world, x, y, z, entity);
		}
		// Matching compares whole strings, not prefixes. With CurrSkill set to "sixfold" only this
		// branch fires. With "sixfoldtemari", this test fails because equals compares the full
		// length, and only the branch much further down matches.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("sixfold")) {
			SixfoldProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("bellringer")) {
			BellRingerProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("lotustempest")) {
			LotusTempestProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("dustclaw")) {
			DustClawProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("windgale")) {
			WindGaleProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("whirlwind")) {
			WhirlwindProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("windtyphoon")) {
			WindTyphoonProcedure.execute(world, x, y, z, entity);
		}
		// The stored key and the procedure name need not match word for word: "limitlessregen"
		// selects LimitlessRegenerationProcedure. A new skill must be stored under exactly the
		// string its branch tests, whatever its procedure is called.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("limitlessregen")) {
			LimitlessRegenerationProcedure.execute(world, x, y, z, entity);
		}
		// Short keys are still compared in full and with case. "STW", or "stw" with a trailing
		// space, matches nothing here or anywhere else in the chain.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("stw")) {
			STWProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("mistbarrage")) {
			MistBarrageProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("shiftingflowingslash")) {
			ShiftingFlowingSlashProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("judgementcut")) {
			JudgementCutProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("seaofcloudandhaze")) {
			SeaOfCloudAndHazeProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("scatteringmistsplash")) {
			ScatteringMistSplashProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("flamebend")) {
			FlameBendProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("unknowingfire")) {
			UnknowingFireProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("risingscorchingsun")) {
			RisingScorchingSunProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("bloomingflameundulation")) {
			BloomingFlameUndulationProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("flametiger")) {
			FlameTigerProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("watersurfaceslash")) {
			WaterSurfaceSlashProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("strikingtide")) {
			StrikingTideProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("waterwheel")) {
			WaterWheelProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("whirlpool")) {
			WhirlpoolProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("flowingdance")) {
			FlowingDanceProcedure.execute(world, x, y, z, entity);
		}
		// While the tested literals stay distinct and no called procedure rewrites CurrSkill, at
		// most one branch fires per call. Where a branch sits in the list then affects only how
		// many comparisons run before it.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("darkgrab")) {
			DarkGrabProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("obscurespear")) {
			ObscureSpearProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("darkthunder")) {
			DarkThunderProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("darkspirit")) {
			DarkSpiritProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("cloakofthethundergod")) {
			CloakOfTheThunderGodProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("explosiveflurry")) {
			ExplosiveFlurryProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("annihilationtype")) {
			AnnihilationTypeProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("compassneedle")) {
			CompassNeedleProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("shockingjack")) {
			ShockingJackProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("destructivedeath")) {
			DestructiveDeathProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("shadowblade")) {
			ShadowBladeProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("shadowrage")) {
			ShadowRageProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("shadowconsume")) {
			ShadowConsumeProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("shadowdismiss")) {
			ShadowDismissProcedure.execute(world, x, y, z, entity);
		}
		// The position of a branch in the list matters once a procedure rewrites CurrSkill. A
		// branch moved above the one that sets its name would stop firing in the same call and
		// would wait for the next one.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("blackhole")) {
			BlackholeProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("stringpull")) {
			StringPullProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("stringclaw")) {
			StringClawProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("murderouscage")) {
			MurderousCageProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("cuttingthreadrotation")) {
			CuttingThreadRotationProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("stringsling")) {
			StringSlingProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("purgatory")) {
			PurgatoryProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("flamingthundergod")) {
			FlamingThunderGodProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("deadcalm")) {
			DeadCalmProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("obscuringclouds")) {
			ObscuringCloudsProcedure.execute(world, x, y, z, entity);
		}
		// Unlike the branches around it, this target takes only the level and the entity. x, y and
		// z are not passed on, so any position it uses has to come from those two arguments.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("blackwindmountainmist")) {
			BlackWindMountainMistProcedure.execute(world, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("cuttingthreaddestruction")) {
			CuttingThreadDestructionProcedure.execute(world, x, y, z, entity);
		}
		// Another call that passes only world and entity. If this target's signature gains
		// coordinates, this branch must be changed to forward x, y and z like its neighbours.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("crimsongrip")) {
			CrimsonGripProcedure.execute(world, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("danceofthefiregod")) {
			DanceOfTheFireGodProcedure.execute(world, x, y, z, entity);
		}
		// Passes only world and entity, so the caller's coordinates play no part in this skill
		// even though the same values reach most other branches.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("burningbonessummersun")) {
			BurningBonesSummerSunProcedure.execute(world, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("clearbluesky")) {
			ClearBlueSkyProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("settingsuntransformation")) {
			SettingSunTransformationProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("fakerainbow")) {
			FakeRainbowProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("solarheathaze")) {
			SolarHeatHazeProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("flamedance")) {
			FlameDanceProcedure.execute(world, x, y, z, entity);
		}
		// A world-and-entity call in the middle of coordinate-taking branches. Each branch's
		// argument list follows its target's parameters, not any shared rule.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("sunhalodragonheaddance")) {
			SunHaloDragonHeadDanceProcedure.execute(world, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("groundcrack")) {
			GroundCrackProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("caprice")) {
			CapriceProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("trueflutter")) {
			TrueFlutterProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("enticingslash")) {
			EnticingSlashProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("compoundeyehexagon")) {
			CompoundEyeHexagonProcedure.execute(world, x, y, z, entity);
		}
		// Coordinates are dropped again here. A caller that passes a position different from the
		// entity's own sees no effect from it for this skill.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("hundredleggedzigzag")) {
			HundredLeggedZigzagProcedure.execute(world, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("stingingdrillstrike")) {
			StingingDrillStrikeProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("poisonrecharge")) {
			PoisonRechargeProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("spinningthrow")) {
			SpinningThrowProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("bounding")) {
			BoundingProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("playball")) {
			PlayBallProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("ballkick")) {
			BallKickProcedure.execute(world, x, y, z, entity);
		}
		// The longer sibling of "sixfold" tested near the top. Both are checked on every call, and
		// a given CurrSkill value can satisfy only one of them.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("sixfoldtemari")) {
			SixfoldTemariProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("smackdown")) {
			SmackDownProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("plunge")) {
			PlungeProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("eruption")) {
			EruptionProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("torrentialarrows")) {
			TorrentialArrowsProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("finale")) {
			FinaleProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("crashingpillar")) {
			CrashingPillarProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("openingpillarpunish")) {
			OpeningPillarPunishProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("pillarcrush")) {
			PillarCrushProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("pillareruption")) {
			PillarEruptionProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("evadingpillar")) {
			EvadingPillarProcedure.execute(world, x, y, z, entity);
		}
		// This run of branches passes x, y and z through unchanged, like the earlier coordinate
		// calls. The same caller position applies to every one of them.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("darkmooneveningpalace")) {
			DarkMoonEveningPalaceProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("moonspiritcalamitouseddy")) {
			MoonSpiritCalamitousEddyProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("pearlflowermoongazing")) {
			PearlFlowerMoongazingProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("loathsomemoonchains")) {
			LoathsomeMoonChainsProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("perpetualnightlonelymoonincessant")) {
			PerpetualNightLonelyMoonIncessantProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("moonbowhalfmoon")) {
			MoonbowHalfMoonProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("redmoonbrokenflute")) {
			RedMoonBrokenFluteProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("mirrorofmisfortunemoonlit")) {
			MirrorOfMisfortuneMoonlitProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("moondragonringtail")) {
			MoonDragonRingtailProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("waningmoonswaths")) {
			WaningMoonSwathsProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("drillingslashesmoonthroughbambooleaves")) {
			DrillingSlashesMoonThroughBambooLeavesProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("catastrophetenmancrescentmoon")) {
			CatastropheTenmanCrescentMoonProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("serpentinitebipolar")) {
			SerpentiniteBipolarProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("uppersmash")) {
			UpperSmashProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("stoneskin")) {
			StoneSkinProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("volcanicrockrapidconquest")) {
			VolcanicRockRapidConquestProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("arcsofjustice")) {
			ArcsOfJusticeProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("devouringvoid")) {
			DevouringVoidProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("murderouseyebasket")) {
			MurderousEyeBasketProcedure.execute(world, x, y, z, entity);
		}
		// Only world and entity are forwarded. Changing this procedure to take a position requires
		// editing this single call site, since the file has no other dispatch path.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("eightlayereddemoncore")) {
			EightLayeredDemonCoreProcedure.execute(world, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("spiralingshot")) {
			SpiralingShotProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("cripplingmuscledevastation")) {
			CripplingMuscleDevastationProcedure.execute(world, x, y, z, entity);
		}
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("chaserarrow")) {
			ChaserArrowProcedure.execute(world, x, y, z, entity);
		}
		// From here the chain mixes both call shapes closely. A signature change in any one target
		// has to be mirrored in its branch here, or the call no longer compiles.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("prospectiveeyehound")) {
			ProspectiveEyeHoundProcedure.execute(world, entity);
		}
		// Forwards only world and entity. The caller-provided coordinates are ignored for this
		// skill.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("swampgrab")) {
			SwampGrabProcedure.execute(world, entity);
		}
		// Another world-and-entity call. The matched procedure gets no position from this method.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("eruptingtunnel")) {
			EruptingTunnelProcedure.execute(world, entity);
		}
		// Uses the two-argument form. As with the branches above, x, y and z stay unused for this
		// name.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("swampclonepunch")) {
			SwampClonePunchProcedure.execute(world, entity);
		}
		// Returns to the five-argument form, so this target receives the caller's coordinates
		// unchanged.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("swamppunchmissiles")) {
			SwampPunchMissilesProcedure.execute(world, x, y, z, entity);
		}
		// Coordinates are passed through again. Only the value of CurrSkill decides whether this
		// branch runs.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("swampdomain")) {
			SwampDomainProcedure.execute(world, x, y, z, entity);
		}
		// The last test in the chain. If a procedure run earlier in this call sets CurrSkill to
		// any name tested above, that skill does not fire in this call, because no test repeats
		// after this point. Adding a skill means appending or inserting a branch whose literal
		// exactly equals the stored name.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).CurrSkill).equals("shroudedswamp")) {
			// Passes only world and entity, so the coordinates are dropped for this final skill.
			// The method then returns without any fallback, whether or not a branch matched.
			ShroudedSwampProcedure.execute(world, entity);
		}
	}
}
