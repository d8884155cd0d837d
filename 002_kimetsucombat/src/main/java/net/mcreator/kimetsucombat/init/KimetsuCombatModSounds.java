/*
 * Declares the mod's custom sound events in the "kimetsu_combat" namespace and exposes each one as
 * a holder that other code can play. One DeferredRegister collects a supplier per sound while the
 * class initialises. The suppliers run only once that register has been attached to the mod event
 * bus and the sound-event registry fires; at that point each holder becomes bound. Each supplier
 * builds a variable-range event whose location repeats the registered name, and that name is also
 * the key the client looks up in the namespace's sounds.json. Holders must not be read before that
 * registration phase.
 */
package net.mcreator.kimetsucombat.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state. Referencing any one field triggers class initialisation, which runs
 * every register call below in textual order and queues all the entries at once, never just the
 * one touched.
 */
public class KimetsuCombatModSounds {
	/**
	 * Must stay the first field, because static initialisers run from top to bottom and every
	 * later field calls REGISTRY.register. If it were moved lower, those calls would see null and
	 * class loading would fail. The second argument is the namespace placed before every name
	 * given to register, so "sheathe" becomes the id kimetsu_combat:sheathe.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "kimetsu_combat");
	/**
	 * Pattern for every entry: the lambda is stored, not run, so the SoundEvent is created later,
	 * during registration. createVariableRangeEvent ties hearing distance to playback volume at 16
	 * blocks per unit of volume, and any volume below 1 keeps the range at 16 blocks. Played at
	 * 1.0 it reaches 16 blocks; at 3.0 it reaches 48. ResourceLocation.parse splits the string at
	 * the colon into namespace and path and throws on characters such as uppercase letters, so a
	 * bad literal fails when the supplier runs.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SHEATHE = REGISTRY.register("sheathe", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:sheathe")));
	/**
	 * The name passed to register and the path inside the parsed location are written twice and
	 * must stay identical. The registry id comes from the first and the client's sounds.json
	 * lookup from the second, so a mismatch makes the registered id and the sound actually played
	 * diverge.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SLASH = REGISTRY.register("slash", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:slash")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SLASHHIT = REGISTRY.register("slashhit", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:slashhit")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLOCKHIT = REGISTRY.register("blockhit", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:blockhit")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CRITBLOCK = REGISTRY.register("critblock", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:critblock")));
	/**
	 * Duplicate names fail: register refuses a second entry whose name is already queued. A copied
	 * line with an unchanged string therefore breaks class initialisation for every sound, not
	 * just the new one.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> DASH = REGISTRY.register("dash", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:dash")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLOCKBREAK = REGISTRY.register("blockbreak", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:blockbreak")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PUNCHHIT = REGISTRY.register("punchhit", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:punchhit")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PUNCHWHOOSH = REGISTRY.register("punchwhoosh", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:punchwhoosh")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SKILLBUY = REGISTRY.register("skillbuy", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:skillbuy")));
	/**
	 * Like every holder here, THUNDER is bound only after the registry event. Calling get() or
	 * value() on it earlier, for example from a static initialiser in another class, fails rather
	 * than returning null.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> THUNDER = REGISTRY.register("thunder", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:thunder")));
	public static final DeferredHolder<SoundEvent, SoundEvent> THUNDERBOOM = REGISTRY.register("thunderboom", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:thunderboom")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLAST = REGISTRY.register("blast", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:blast")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLASTTWO = REGISTRY.register("blasttwo", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:blasttwo")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BUZZ = REGISTRY.register("buzz", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:buzz")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BREATH = REGISTRY.register("breath", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:breath")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CLICK = REGISTRY.register("click", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:click")));
	/**
	 * Names are lower case with no separators, which keeps them valid resource paths. Any new name
	 * may use only characters allowed in a path: lowercase letters, digits, underscores, hyphens,
	 * dots and slashes.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> DEMONEAT = REGISTRY.register("demoneat", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:demoneat")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SLAYEREXECUTE = REGISTRY.register("slayerexecute", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:slayerexecute")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BODYABSORB = REGISTRY.register("bodyabsorb", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:bodyabsorb")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BASSDROP = REGISTRY.register("bassdrop", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:bassdrop")));
	public static final DeferredHolder<SoundEvent, SoundEvent> COUNTER = REGISTRY.register("counter", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:counter")));
	public static final DeferredHolder<SoundEvent, SoundEvent> FLAMES = REGISTRY.register("flames", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:flames")));
	public static final DeferredHolder<SoundEvent, SoundEvent> FLAMETIGER = REGISTRY.register("flametiger", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:flametiger")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SCREAM = REGISTRY.register("scream", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:scream")));
	public static final DeferredHolder<SoundEvent, SoundEvent> WATERSLASH = REGISTRY.register("waterslash", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:waterslash")));
	public static final DeferredHolder<SoundEvent, SoundEvent> STORMBOOM = REGISTRY.register("stormboom", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:stormboom")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLACKHOLESTART = REGISTRY.register("blackholestart", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:blackholestart")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLACKHOLEBOOM = REGISTRY.register("blackholeboom", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:blackholeboom")));
	/**
	 * SHADOW1 and SHADOW2 are two independent events. The trailing digit is part of the path, so
	 * each needs its own sounds.json entry, and choosing between them is left to the caller.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SHADOW1 = REGISTRY.register("shadow1", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:shadow1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SHADOW2 = REGISTRY.register("shadow2", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:shadow2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> WHIP = REGISTRY.register("whip", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:whip")));
	public static final DeferredHolder<SoundEvent, SoundEvent> WINDSLASH = REGISTRY.register("windslash", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:windslash")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PULL = REGISTRY.register("pull", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:pull")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BELL = REGISTRY.register("bell", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:bell")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DEADCALM = REGISTRY.register("deadcalm", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:deadcalm")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LIGHTSLASH = REGISTRY.register("lightslash", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:lightslash")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GUNPOP = REGISTRY.register("gunpop", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:gunpop")));
	public static final DeferredHolder<SoundEvent, SoundEvent> WINDWHOOSH = REGISTRY.register("windwhoosh", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:windwhoosh")));
	public static final DeferredHolder<SoundEvent, SoundEvent> WINDPASS = REGISTRY.register("windpass", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:windpass")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLOODSPLASH = REGISTRY.register("bloodsplash", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:bloodsplash")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLOODBEAT = REGISTRY.register("bloodbeat", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:bloodbeat")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BASS = REGISTRY.register("bass", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:bass")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SUNBOOM = REGISTRY.register("sunboom", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:sunboom")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GROUNDSMASH = REGISTRY.register("groundsmash", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:groundsmash")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GROUNDCRACK = REGISTRY.register("groundcrack", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:groundcrack")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GENERICWHOOSH = REGISTRY.register("genericwhoosh", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:genericwhoosh")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GENERICWINDUP2 = REGISTRY.register("genericwindup2", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:genericwindup2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HARSHHIT = REGISTRY.register("harshhit", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:harshhit")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ZIGZAG = REGISTRY.register("zigzag", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:zigzag")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ZIGZAG2 = REGISTRY.register("zigzag2", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:zigzag2")));
	/**
	 * Reach for an entry like GENERICBOOM is set by the volume passed at play time, not by
	 * anything here. At volume 4.0 the range comes to 64 blocks, while volume 0.5 still gets the
	 * 16-block floor and simply plays quieter.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> GENERICBOOM = REGISTRY.register("genericboom", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:genericboom")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CRUMBLE = REGISTRY.register("crumble", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:crumble")));
	public static final DeferredHolder<SoundEvent, SoundEvent> LIGHTWHOOSH = REGISTRY.register("lightwhoosh", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:lightwhoosh")));
	public static final DeferredHolder<SoundEvent, SoundEvent> VHS = REGISTRY.register("vhs", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:vhs")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MARKAWAKENING = REGISTRY.register("markawakening", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:markawakening")));
	/**
	 * SLASHY1 to SLASHY4 follow the same rule as the other numbered entries: four separate
	 * registry ids and four separate sounds.json keys. A caller that wants a random one must pick
	 * it itself.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SLASHY1 = REGISTRY.register("slashy1", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:slashy1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SLASHY2 = REGISTRY.register("slashy2", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:slashy2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SLASHY3 = REGISTRY.register("slashy3", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:slashy3")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SLASHY4 = REGISTRY.register("slashy4", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:slashy4")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GHIDORHA = REGISTRY.register("ghidorha", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:ghidorha")));
	public static final DeferredHolder<SoundEvent, SoundEvent> FLAMEBURST = REGISTRY.register("flameburst", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:flameburst")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MAHOADAPT = REGISTRY.register("mahoadapt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:mahoadapt")));
	/**
	 * The holder only supplies the event. When it is played from a server level, the game sends
	 * the sound to players within the range worked out from volume, as traced above.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> DEMONSCREAM = REGISTRY.register("demonscream", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:demonscream")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GROWL = REGISTRY.register("growl", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:growl")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BITE2 = REGISTRY.register("bite2", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:bite2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> KON = REGISTRY.register("kon", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:kon")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BLOODBITE = REGISTRY.register("bloodbite", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:bloodbite")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BIWA = REGISTRY.register("biwa", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:biwa")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BUBBLE = REGISTRY.register("bubble", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:bubble")));
	public static final DeferredHolder<SoundEvent, SoundEvent> WOOMPH = REGISTRY.register("woomph", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:woomph")));
	/**
	 * Last entry. A new sound is added with the same line shape plus a matching sounds.json entry,
	 * and it joins REGISTRY automatically when this class initialises, so no separate registration
	 * call is needed.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> EVILLAUGH = REGISTRY.register("evillaugh", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("kimetsu_combat:evillaugh")));
}
