/*
 * Declares the mod's client key bindings and turns each change of key state into a network
 * message. Every binding overrides setDown and compares the new state with the last one it saw. On
 * a change it sends a message to the server and also calls that message class's pressAction with
 * the local player, so both sides act on the same input. Messages carry a type, 0 for press and 1
 * for release, plus a hold time in milliseconds. Fifteen bindings report releases, timing them
 * through their own static LASTPRESS field. registerKeyMappings hands all of them to the game.
 */
package net.mcreator.kimetsucombat.init;

import com.mojang.blaze3d.platform.InputConstants;
import net.mcreator.kimetsucombat.network.AttackMessage;
import net.mcreator.kimetsucombat.network.BlockMessage;
import net.mcreator.kimetsucombat.network.BreatheMessage;
import net.mcreator.kimetsucombat.network.ClanMessage;
import net.mcreator.kimetsucombat.network.CrimsonNichirinMessage;
import net.mcreator.kimetsucombat.network.DashBackMessage;
import net.mcreator.kimetsucombat.network.DashForwardMessage;
import net.mcreator.kimetsucombat.network.DashLeftMessage;
import net.mcreator.kimetsucombat.network.DashMessage;
import net.mcreator.kimetsucombat.network.DashRightMessage;
import net.mcreator.kimetsucombat.network.HeavyAttackMessage;
import net.mcreator.kimetsucombat.network.InventoryMessage;
import net.mcreator.kimetsucombat.network.MarkAwakeningMessage;
import net.mcreator.kimetsucombat.network.SkillEightMessage;
import net.mcreator.kimetsucombat.network.SkillFiveMessage;
import net.mcreator.kimetsucombat.network.SkillFourMessage;
import net.mcreator.kimetsucombat.network.SkillNineMessage;
import net.mcreator.kimetsucombat.network.SkillOneMessage;
import net.mcreator.kimetsucombat.network.SkillSevenMessage;
import net.mcreator.kimetsucombat.network.SkillSixMessage;
import net.mcreator.kimetsucombat.network.SkillThreeMessage;
import net.mcreator.kimetsucombat.network.SkillTreeMessage;
import net.mcreator.kimetsucombat.network.SkillTwoMessage;
import net.mcreator.kimetsucombat.network.UseXMessage;
import net.mcreator.kimetsucombat.network.UseZMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import org.lwjgl.glfw.GLFW;

/**
 * Listens only on the physical client, where key input and Minecraft.getInstance exist, and on the
 * mod event bus that fires RegisterKeyMappingsEvent.
 */
@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class KimetsuCombatModKeyMappings {
	/**
	 * Template for all the timed bindings. The anonymous subclass keeps a private isDownOld per
	 * binding, so repeated calls with an unchanged state, such as while the key is held, send
	 * nothing.
	 */
	public static final KeyMapping SKILL_ONE = new KeyMapping("key.kimetsu_combat.skill_one", GLFW.GLFW_KEY_1, "key.categories.kimetsu_combat") {
		// Starts false, matching a key that is up, so the first call with true counts as a press.
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			// The base state is updated first, so the binding reports its new pressed state before
			// any message is handled.
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				// On press, type 0 with a zero hold time goes to the server, then pressAction
				// applies the same values locally.
				PacketDistributor.sendToServer(new SkillOneMessage(0, 0));
				SkillOneMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				// The press time is stored only here. A release needs isDownOld to be true, which
				// only a press can set, so a release never reads the initial zero.
				SKILL_ONE_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// Hold time in milliseconds, narrowed to int. A press at 10,000 and a release at
				// 10,750 give 750. A hold longer than Integer.MAX_VALUE milliseconds would wrap to
				// a negative value.
				int dt = (int) (System.currentTimeMillis() - SKILL_ONE_LASTPRESS);
				// On release, type 1 and the hold time are sent first and then applied locally, in
				// the same order as the press.
				PacketDistributor.sendToServer(new SkillOneMessage(1, dt));
				SkillOneMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			// Updated on every call, including unchanged ones, so the next comparison is always
			// made against the latest state.
			isDownOld = isDown;
		}
	};
	/**
	 * Same press and release handling as SKILL_ONE, bound by default to key 2 and timed through
	 * SKILL_TWO_LASTPRESS.
	 */
	public static final KeyMapping SKILL_TWO = new KeyMapping("key.kimetsu_combat.skill_two", GLFW.GLFW_KEY_2, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new SkillTwoMessage(0, 0));
				SkillTwoMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				SKILL_TWO_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SKILL_TWO_LASTPRESS);
				PacketDistributor.sendToServer(new SkillTwoMessage(1, dt));
				SkillTwoMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Key 3 by default, with the timed press and release pair and its own SKILL_THREE_LASTPRESS.
	 */
	public static final KeyMapping SKILL_THREE = new KeyMapping("key.kimetsu_combat.skill_three", GLFW.GLFW_KEY_3, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new SkillThreeMessage(0, 0));
				SkillThreeMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				SKILL_THREE_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SKILL_THREE_LASTPRESS);
				PacketDistributor.sendToServer(new SkillThreeMessage(1, dt));
				SkillThreeMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Key 4 by default. The release branch uses SKILL_FOUR_LASTPRESS, which only this binding
	 * writes.
	 */
	public static final KeyMapping SKILL_FOUR = new KeyMapping("key.kimetsu_combat.skill_four", GLFW.GLFW_KEY_4, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new SkillFourMessage(0, 0));
				SkillFourMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				SKILL_FOUR_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SKILL_FOUR_LASTPRESS);
				PacketDistributor.sendToServer(new SkillFourMessage(1, dt));
				SkillFourMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Key 5 by default, following the same two-branch edge detection; the release sends the hold
	 * time since the last press of this key.
	 */
	public static final KeyMapping SKILL_FIVE = new KeyMapping("key.kimetsu_combat.skill_five", GLFW.GLFW_KEY_5, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new SkillFiveMessage(0, 0));
				SkillFiveMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				SKILL_FIVE_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SKILL_FIVE_LASTPRESS);
				PacketDistributor.sendToServer(new SkillFiveMessage(1, dt));
				SkillFiveMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Key 6 by default, timed through SKILL_SIX_LASTPRESS.
	 */
	public static final KeyMapping SKILL_SIX = new KeyMapping("key.kimetsu_combat.skill_six", GLFW.GLFW_KEY_6, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new SkillSixMessage(0, 0));
				SkillSixMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				SKILL_SIX_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SKILL_SIX_LASTPRESS);
				PacketDistributor.sendToServer(new SkillSixMessage(1, dt));
				SkillSixMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Key 7 by default, with the same press and release messages as the other skill keys.
	 */
	public static final KeyMapping SKILL_SEVEN = new KeyMapping("key.kimetsu_combat.skill_seven", GLFW.GLFW_KEY_7, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new SkillSevenMessage(0, 0));
				SkillSevenMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				SKILL_SEVEN_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SKILL_SEVEN_LASTPRESS);
				PacketDistributor.sendToServer(new SkillSevenMessage(1, dt));
				SkillSevenMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Key 8 by default; its press time lives in SKILL_EIGHT_LASTPRESS.
	 */
	public static final KeyMapping SKILL_EIGHT = new KeyMapping("key.kimetsu_combat.skill_eight", GLFW.GLFW_KEY_8, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new SkillEightMessage(0, 0));
				SkillEightMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				SKILL_EIGHT_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SKILL_EIGHT_LASTPRESS);
				PacketDistributor.sendToServer(new SkillEightMessage(1, dt));
				SkillEightMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Key 9 by default, the last of the nine numbered skill bindings, each sending both press and
	 * release.
	 */
	public static final KeyMapping SKILL_NINE = new KeyMapping("key.kimetsu_combat.skill_nine", GLFW.GLFW_KEY_9, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new SkillNineMessage(0, 0));
				SkillNineMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				SKILL_NINE_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SKILL_NINE_LASTPRESS);
				PacketDistributor.sendToServer(new SkillNineMessage(1, dt));
				SkillNineMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press only. A release updates isDownOld but sends nothing, so every UseXMessage has type 0
	 * and hold time 0.
	 */
	public static final KeyMapping USE_X = new KeyMapping("key.kimetsu_combat.use_x", GLFW.GLFW_KEY_X, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new UseXMessage(0, 0));
				UseXMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press only, like USE_X, bound by default to Z.
	 */
	public static final KeyMapping USE_Z = new KeyMapping("key.kimetsu_combat.use_z", GLFW.GLFW_KEY_Z, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new UseZMessage(0, 0));
				UseZMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Defaults to W, the key that also walks forward by default. It is timed like the skill keys,
	 * through DASH_FORWARD_LASTPRESS.
	 */
	public static final KeyMapping DASH_FORWARD = new KeyMapping("key.kimetsu_combat.dash_forward", GLFW.GLFW_KEY_W, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new DashForwardMessage(0, 0));
				DashForwardMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				DASH_FORWARD_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - DASH_FORWARD_LASTPRESS);
				PacketDistributor.sendToServer(new DashForwardMessage(1, dt));
				DashForwardMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Defaults to S, with a timed release through DASH_BACK_LASTPRESS.
	 */
	public static final KeyMapping DASH_BACK = new KeyMapping("key.kimetsu_combat.dash_back", GLFW.GLFW_KEY_S, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new DashBackMessage(0, 0));
				DashBackMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				DASH_BACK_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - DASH_BACK_LASTPRESS);
				PacketDistributor.sendToServer(new DashBackMessage(1, dt));
				DashBackMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Defaults to A, with a timed release through DASH_LEFT_LASTPRESS.
	 */
	public static final KeyMapping DASH_LEFT = new KeyMapping("key.kimetsu_combat.dash_left", GLFW.GLFW_KEY_A, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new DashLeftMessage(0, 0));
				DashLeftMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				DASH_LEFT_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - DASH_LEFT_LASTPRESS);
				PacketDistributor.sendToServer(new DashLeftMessage(1, dt));
				DashLeftMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Defaults to D, with a timed release through DASH_RIGHT_LASTPRESS.
	 */
	public static final KeyMapping DASH_RIGHT = new KeyMapping("key.kimetsu_combat.dash_right", GLFW.GLFW_KEY_D, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new DashRightMessage(0, 0));
				DashRightMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				DASH_RIGHT_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - DASH_RIGHT_LASTPRESS);
				PacketDistributor.sendToServer(new DashRightMessage(1, dt));
				DashRightMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press only, on left Alt by default; unlike the four directional dashes it sends no release
	 * or hold time.
	 */
	public static final KeyMapping DASH = new KeyMapping("key.kimetsu_combat.dash", GLFW.GLFW_KEY_LEFT_ALT, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new DashMessage(0, 0));
				DashMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Defaults to R and reports both press and hold time, so releasing after 1,200 ms sends type 1
	 * with 1,200.
	 */
	public static final KeyMapping BREATHE = new KeyMapping("key.kimetsu_combat.breathe", GLFW.GLFW_KEY_R, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new BreatheMessage(0, 0));
				BreatheMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				BREATHE_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - BREATHE_LASTPRESS);
				PacketDistributor.sendToServer(new BreatheMessage(1, dt));
				BreatheMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Defaults to F and is timed through BLOCK_LASTPRESS, so the server learns both when blocking
	 * starts and how long it lasted.
	 */
	public static final KeyMapping BLOCK = new KeyMapping("key.kimetsu_combat.block", GLFW.GLFW_KEY_F, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new BlockMessage(0, 0));
				BlockMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				BLOCK_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - BLOCK_LASTPRESS);
				PacketDistributor.sendToServer(new BlockMessage(1, dt));
				BlockMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * The four-argument constructor with InputConstants.Type.MOUSE makes the default the left
	 * mouse button rather than a keyboard key. Press only.
	 */
	public static final KeyMapping ATTACK = new KeyMapping("key.kimetsu_combat.attack", InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new AttackMessage(0, 0));
				AttackMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * The right mouse button by default, also given as a mouse input; press only.
	 */
	public static final KeyMapping HEAVY_ATTACK = new KeyMapping("key.kimetsu_combat.heavy_attack", InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new HeavyAttackMessage(0, 0));
				HeavyAttackMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press only, on G by default.
	 */
	public static final KeyMapping CRIMSON_NICHIRIN = new KeyMapping("key.kimetsu_combat.crimson_nichirin", GLFW.GLFW_KEY_G, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new CrimsonNichirinMessage(0, 0));
				CrimsonNichirinMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press only, on H by default.
	 */
	public static final KeyMapping MARK_AWAKENING = new KeyMapping("key.kimetsu_combat.mark_awakening", GLFW.GLFW_KEY_H, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new MarkAwakeningMessage(0, 0));
				MarkAwakeningMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press only, on K by default.
	 */
	public static final KeyMapping SKILL_TREE = new KeyMapping("key.kimetsu_combat.skill_tree", GLFW.GLFW_KEY_K, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new SkillTreeMessage(0, 0));
				SkillTreeMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping INVENTORY = new KeyMapping("key.kimetsu_combat.inventory", GLFW.GLFW_KEY_I, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new InventoryMessage(0, 0));
				InventoryMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press only, on J by default.
	 */
	public static final KeyMapping CLAN = new KeyMapping("key.kimetsu_combat.clan", GLFW.GLFW_KEY_J, "key.categories.kimetsu_combat") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new ClanMessage(0, 0));
				ClanMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press times in milliseconds for the fifteen bindings that report hold time. These fields are
	 * declared after the bindings but read only inside setDown bodies, which run after class
	 * initialization. That makes the forward reference legal, and it means the zero starting value
	 * never enters a hold-time calculation.
	 */
	private static long SKILL_ONE_LASTPRESS = 0;
	private static long SKILL_TWO_LASTPRESS = 0;
	private static long SKILL_THREE_LASTPRESS = 0;
	private static long SKILL_FOUR_LASTPRESS = 0;
	private static long SKILL_FIVE_LASTPRESS = 0;
	private static long SKILL_SIX_LASTPRESS = 0;
	private static long SKILL_SEVEN_LASTPRESS = 0;
	private static long SKILL_EIGHT_LASTPRESS = 0;
	private static long SKILL_NINE_LASTPRESS = 0;
	private static long DASH_FORWARD_LASTPRESS = 0;
	private static long DASH_BACK_LASTPRESS = 0;
	private static long DASH_LEFT_LASTPRESS = 0;
	private static long DASH_RIGHT_LASTPRESS = 0;
	private static long BREATHE_LASTPRESS = 0;
	private static long BLOCK_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		// All twenty-five bindings declared above are passed to the event here. A binding left out
		// of this list would not be added through it.
		event.register(SKILL_ONE);
		event.register(SKILL_TWO);
		event.register(SKILL_THREE);
		event.register(SKILL_FOUR);
		event.register(SKILL_FIVE);
		event.register(SKILL_SIX);
		event.register(SKILL_SEVEN);
		event.register(SKILL_EIGHT);
		event.register(SKILL_NINE);
		event.register(USE_X);
		event.register(USE_Z);
		event.register(DASH_FORWARD);
		event.register(DASH_BACK);
		event.register(DASH_LEFT);
		event.register(DASH_RIGHT);
		event.register(DASH);
		event.register(BREATHE);
		event.register(BLOCK);
		event.register(ATTACK);
		event.register(HEAVY_ATTACK);
		event.register(CRIMSON_NICHIRIN);
		event.register(MARK_AWAKENING);
		event.register(SKILL_TREE);
		event.register(INVENTORY);
		event.register(CLAN);
	}
}
