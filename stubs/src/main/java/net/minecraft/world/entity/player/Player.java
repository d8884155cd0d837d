// Stand-in for the host game (not its code): written from the mod's calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	/** Messages shown to this player by displayClientMessage (chat and action bar), in order; the host prints them. */
	public final List<Message> messages = new ArrayList<>();
	private final String name;
	private final Abilities abilities = new Abilities();
	private boolean operator = true;
	private final Inventory inventory = new Inventory(this);
	/** The menu open now (null: none). */
	public AbstractContainerMenu containerMenu;

	public record Message(Component text, boolean actionBar) {
	}

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 1.0)
				.add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.1).add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_SPEED);
	}

	@Override
	public Component getName() {
		return Component.literal(name);
	}

	public Abilities getAbilities() {
		return abilities;
	}

	@Override
	public float getEyeHeight() {
		return 1.62F;
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		messages.add(new Message(message, actionBar));
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void closeContainer() {
		containerMenu = null;
	}

	@Override
	protected int getPermissionLevel() {
		// Every player counts as operator level 4 here; in the game the level comes from the
		// server's op list.
		return operator ? 4 : 0;
	}

	/** A dead player is not removed: it waits for the respawn. */
	@Override
	protected void onDeath(DamageSource source) {
	}
}
