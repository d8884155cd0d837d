/*
 * Builds and draws a fixed, textured model made of many small boxes, using Minecraft's EntityModel
 * API. The static createBodyLayer describes the geometry as a mesh: one empty part named
 * "basethanato" holding twenty rotated child parts, each a list of boxes with UV offsets into a 32
 * by 32 texture. A ModelPart root baked from that definition is passed to the constructor, which
 * keeps only the "basethanato" child. renderToBuffer draws that child and, through it, every box.
 * setupAnim changes nothing, so this class leaves the poses as createBodyLayer built them.
 */
package net.mcreator.kimetsucombat.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Generic over any Entity type because no method here reads the entity; the type parameter only
 * satisfies EntityModel's signatures.
 */
public class Modelthanatosheathed<T extends Entity> extends EntityModel<T> {
	/**
	 * Key made of namespace "kimetsu_combat", path "modelthanatosheathed" and layer "main"; the
	 * root given to the constructor has to be baked from the definition held under this key, or
	 * the child lookup below fails.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelthanatosheathed"), "main");
	/**
	 * The final field cannot be reassigned, but the ModelPart it points to is mutable, so any
	 * holder of this model can still change the part's pose.
	 */
	public final ModelPart basethanato;

	public Modelthanatosheathed(ModelPart root) {
		// getChild throws if the root has no part named "basethanato", so the root must come from
		// a mesh with that name, such as the one createBodyLayer builds.
		this.basethanato = root.getChild("basethanato");
	}

	/**
	 * Keeps no state and returns a new definition on every call, so it can be called any number of
	 * times.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Every part hangs off this root; names must be unique under one parent, because
		// addOrReplaceChild replaces an earlier child that has the same name.
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The empty CubeListBuilder gives this part no boxes of its own; it only groups the
		// children and shifts them by -2 on Y, so a child pivot at y 10.3888 ends up at 10.3888 -
		// 2 = 8.3888 in root space.
		PartDefinition basethanato = partdefinition.addOrReplaceChild("basethanato", CubeListBuilder.create(), PartPose.offset(0.0F, -2.0F, 0.0F));

		// Pivot (4, 10.3888, 2.6885), rotated -1.5708 rad (about -90°) on X and 3.1416 (about
		// 180°) on Z. The last box is the core, 0.78 × 6.825 × 1.365, spanning local Y 5.7613 to
		// 12.5863. The 0.065-thick slabs sit flush on its ±X faces (0.39 to 0.455 and -0.455 to
		// -0.39), eleven per side, stepping 0.65 in Y from 5.7613 to 12.2613. The four
		// 0.0005-grown strips wrap the core's edges, and the 0.325-tall pieces at y 5.4363 end at
		// 5.7613, where the core begins.
		basethanato.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(15, 24).addBox(-0.39F, 5.7613F, -0.7175F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F))
		.texOffs(15, 23).addBox(-0.39F, 5.7613F, 0.6825F, 0.78F, 6.825F, 0.025F, new CubeDeformation(0.0F))
		.texOffs(13, 30).addBox(0.39F, 12.2613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(7, 28).addBox(0.39F, 5.7613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(15, 29).addBox(0.39F, 6.4113F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(15, 27).addBox(0.39F, 7.0613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(15, 26).addBox(0.39F, 7.7113F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(11, 30).addBox(0.39F, 8.3613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(15, 25).addBox(0.39F, 9.0113F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(15, 24).addBox(0.39F, 9.6613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(9, 30).addBox(0.39F, 10.3113F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(15, 23).addBox(0.39F, 10.9613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(15, 22).addBox(0.39F, 11.6113F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(5, 20).addBox(0.3899F, 5.7612F, -0.6826F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
		.texOffs(5, 20).addBox(0.3899F, 5.7612F, 0.3574F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
		.texOffs(5, 20).addBox(-0.4551F, 5.7612F, -0.6826F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
		.texOffs(5, 20).addBox(-0.4551F, 5.7612F, 0.3574F, 0.0653F, 6.8253F, 0.3253F, new CubeDeformation(0.0005F))
		.texOffs(13, 29).addBox(-0.455F, 7.0613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(15, 28).addBox(-0.455F, 6.4113F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(11, 27).addBox(-0.455F, 5.7613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(11, 29).addBox(-0.455F, 8.3613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(7, 30).addBox(-0.455F, 7.7113F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(9, 29).addBox(-0.455F, 9.0113F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(7, 29).addBox(-0.455F, 9.6613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(13, 28).addBox(-0.455F, 10.9613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(13, 27).addBox(-0.455F, 10.3113F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(11, 28).addBox(-0.455F, 11.6113F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(9, 28).addBox(-0.455F, 12.2613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
		.texOffs(25, 29).addBox(0.585F, 5.4363F, -0.8617F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F))
		.texOffs(25, 27).addBox(-0.8608F, 5.4363F, -0.8617F, 0.2758F, 0.325F, 1.7235F, new CubeDeformation(0.0F))
		.texOffs(25, 24).addBox(-0.585F, 5.4363F, -1.1375F, 1.17F, 0.325F, 2.275F, new CubeDeformation(0.0F))
		.texOffs(0, 10).addBox(-0.49F, 12.4863F, -0.7924F, 0.98F, 0.265F, 1.585F, new CubeDeformation(-0.1F))
		.texOffs(0, 0).addBox(-0.39F, 5.7613F, -0.6825F, 0.78F, 6.825F, 1.365F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, 10.3888F, 2.6885F, -1.5708F, 0.0F, 3.1416F));

		// cube_r2 to cube_r5 share cube_r1's pivot but use X rotations of ±1.1345 and ±2.0071
		// instead of -1.5708, tilting each set away from the core. Each holds twenty 0.0647 ×
		// 0.1947 × 0.4872 boxes in two columns, at x 0.3902 and -0.4548. Neighbouring boxes step
		// 0.5891 in Y and 0.2747 in Z (5.823 to 6.4121, -2.7841 to -3.0588), so each column forms
		// a slanted row. The -0.0005 deformation shrinks each box by 0.0005 per side, so it
		// renders 0.0637 wide. All of them use texOffs(5, 20) and so sample the same texture area.
		basethanato.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(5, 20).addBox(0.3902F, 5.823F, -2.7841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 6.4121F, -3.0588F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 7.5903F, -3.6082F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 7.0012F, -3.3335F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 8.7685F, -4.1576F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 8.1794F, -3.8829F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 9.9467F, -4.7071F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 9.3576F, -4.4324F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 10.5358F, -4.9818F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 11.1249F, -5.2565F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 5.823F, -2.7841F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 6.4121F, -3.0588F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 7.5903F, -3.6082F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 7.0012F, -3.3335F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 8.7685F, -4.1576F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 8.1794F, -3.8829F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 9.9467F, -4.7071F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 9.3576F, -4.4324F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 10.5358F, -4.9818F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 11.1249F, -5.2565F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(4.0F, 10.3888F, 2.6885F, -1.1345F, 0.0F, 3.1416F));

		// Pairs with cube_r2: the X rotation is +1.1345 with Z at -3.1416 instead of -1.1345 with
		// +3.1416, and the boxes use negative Y (-5.5037 to -10.8056), so the same stepped pattern
		// lies on the other side of the pivot along local Y.
		basethanato.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(5, 20).addBox(0.3902F, -5.5037F, -2.9848F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -6.0928F, -3.2595F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -7.271F, -3.8089F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -6.6819F, -3.5342F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -8.4492F, -4.3583F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -7.8601F, -4.0836F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -9.6274F, -4.9077F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -9.0383F, -4.633F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -10.2165F, -5.1824F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -10.8056F, -5.4571F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -5.5037F, -2.9848F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -6.0928F, -3.2595F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -7.271F, -3.8089F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -6.6819F, -3.5342F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -8.4492F, -4.3583F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -7.8601F, -4.0836F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -9.6274F, -4.9077F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -9.0383F, -4.633F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -10.2165F, -5.1824F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -10.8057F, -5.4571F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(4.0F, 10.3888F, 2.6885F, 1.1345F, 0.0F, -3.1416F));

		// Like cube_r3, the boxes use negative Y, here with an X rotation of 2.0071, but Z runs
		// positive (2.49 up to 4.9624), so its rows slant the opposite way in Z to cube_r3's.
		basethanato.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(5, 20).addBox(0.3902F, -5.5057F, 2.49F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -6.0948F, 2.7647F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -7.273F, 3.3141F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -6.6839F, 3.0394F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -8.4512F, 3.8635F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -7.8621F, 3.5888F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -9.6294F, 4.4129F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -9.0403F, 4.1382F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -10.2185F, 4.6876F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, -10.8076F, 4.9624F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -5.5057F, 2.4901F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -6.0948F, 2.7647F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -7.273F, 3.3141F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -6.6839F, 3.0395F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -8.4512F, 3.8635F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -7.8621F, 3.5888F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -9.6294F, 4.413F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -9.0403F, 4.1383F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -10.2185F, 4.6877F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, -10.8076F, 4.9624F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(4.0F, 10.3888F, 2.6885F, 2.0071F, 0.0F, -3.1416F));

		// Pairs with cube_r4 in the same way cube_r2 pairs with cube_r3: positive Y, rotation
		// -2.0071 with Z at +3.1416, and Z stepping positive from 2.3045 to 4.7768.
		basethanato.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(5, 20).addBox(0.3902F, 6.4102F, 2.5792F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 7.5884F, 3.1286F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 6.9993F, 2.8539F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 8.7666F, 3.678F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 8.1775F, 3.4033F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 9.9448F, 4.2274F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 9.3557F, 3.9527F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 10.5339F, 4.5021F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 11.123F, 4.7768F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(0.3902F, 5.8211F, 2.3045F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 5.8211F, 2.3045F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 6.4102F, 2.5792F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 7.5884F, 3.1286F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 6.9993F, 2.8539F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 8.7666F, 3.678F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 8.1775F, 3.4033F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 9.9448F, 4.2274F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 9.3557F, 3.9527F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 10.5339F, 4.5021F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F))
		.texOffs(5, 20).addBox(-0.4548F, 11.123F, 4.7768F, 0.0647F, 0.1947F, 0.4872F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(4.0F, 10.3888F, 2.6885F, -2.0071F, 0.0F, 3.1416F));

		// Two 0.3247 × 0.3247 × 0.3897 blocks at y 5.4365, the height of cube_r1's 5.4363 pieces.
		// The part differs from cube_r1 only in its Z rotation, 2.3562 (about 135°) instead of
		// 3.1416, so the blocks are turned about 45° around the parent's Z axis relative to those
		// pieces.
		basethanato.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(26, 27).addBox(0.8931F, 5.4365F, -0.3905F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F))
		.texOffs(19, 24).addBox(-1.2178F, 5.4365F, 0.0008F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(4.0F, 10.3888F, 2.6885F, -1.5708F, 0.0F, 2.3562F));

		// Mirrors cube_r6: the Z rotation is negated, and the two blocks swap their Z offsets
		// (0.0008 and -0.3905) between the +X block and the -X block.
		basethanato.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(19, 24).addBox(0.8931F, 5.4365F, 0.0008F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F))
		.texOffs(19, 24).addBox(-1.2178F, 5.4365F, -0.3905F, 0.3247F, 0.3247F, 0.3897F, new CubeDeformation(-0.0005F)), PartPose.offsetAndRotation(4.0F, 10.3888F, 2.6885F, -1.5708F, 0.0F, -2.3562F));

		// From here on, most boxes lie at negative local Y (about -10.5 to -12.6), across the
		// pivot from cube_r1's pieces. A deformation of 0.1 grows a box by 0.1 on every side: this
		// 0.39 × 0.078 × 0.0676 box renders 0.59 × 0.278 × 0.2676, while its UV layout still
		// follows the unscaled size. The pivot moves to (10.4638, 2.8135) instead of changing the
		// box coordinates.
		basethanato.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(30, 10).addBox(-0.195F, -12.5043F, 0.4652F, 0.39F, 0.078F, 0.0676F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(4.0F, 10.4638F, 2.8135F, -1.5708F, 0.0F, 3.1416F));

		// Same rotation as cube_r1, but the pivot moves 0.1 on parent Y, which shifts this box by
		// that much compared with where the same box coordinates would land in cube_r1.
		basethanato.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(30, 4).addBox(-0.195F, -12.4263F, 0.3352F, 0.39F, 0.208F, 0.1976F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(4.0F, 10.4888F, 2.6885F, -1.5708F, 0.0F, 3.1416F));

		// The last box is the long one: it runs along local Y from -10.4888 to -10.4888 + 15.9253
		// = 5.4365, so its far end lands at the local Y where cube_r1's 5.4363 pieces start. Its
		// 0.1005 growth pushes its X face to -0.1951 - 0.1005 = -0.2956, just past the -0.295
		// reached by the 0.1-grown boxes above it.
		basethanato.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(6, 11).addBox(-0.195F, -12.2183F, 0.1753F, 0.39F, 0.233F, 0.4075F, new CubeDeformation(0.1F))
		.texOffs(31, 9).addBox(-0.195F, -11.1653F, -0.2797F, 0.39F, 0.13F, 0.0455F, new CubeDeformation(0.1F))
		.texOffs(29, 3).addBox(-0.195F, -10.841F, -0.4619F, 0.39F, 0.3523F, 0.13F, new CubeDeformation(0.1F))
		.texOffs(30, 8).addBox(-0.195F, -10.6187F, -0.5269F, 0.39F, 0.13F, 0.065F, new CubeDeformation(0.1F))
		.texOffs(0, 15).addBox(-0.1951F, -10.4888F, -0.6176F, 0.3903F, 15.9253F, 0.119F, new CubeDeformation(0.1005F)), PartPose.offsetAndRotation(4.0F, 10.5388F, 2.6885F, -1.5708F, 0.0F, 3.1416F));

		// cube_r11 to cube_r13 keep cube_r1's rotation but each nudges its pivot in Y and Z
		// (10.5388, 2.5385 here). Placement depends on both the pivot and the box offset, so
		// editing only one of them moves the box.
		basethanato.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(6, 8).addBox(-0.195F, -11.3993F, -0.2342F, 0.39F, 0.364F, 0.13F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(4.0F, 10.5388F, 2.5385F, -1.5708F, 0.0F, 3.1416F));

		// A height of 0.7267 plus 0.1 growth on each end renders 0.9267 along local Y.
		basethanato.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(7, 7).addBox(-0.195F, -11.762F, -0.0542F, 0.39F, 0.7267F, 0.142F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(4.0F, 10.5638F, 2.6385F, -1.5708F, 0.0F, 3.1416F));

		// Its pivot Z of 2.4635 is the smallest among these single-box parts; the box itself spans
		// local Y -11.0353 to -10.4887.
		basethanato.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(30, 2).addBox(-0.195F, -11.0353F, -0.3319F, 0.39F, 0.5466F, 0.3697F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(4.0F, 10.5138F, 2.4635F, -1.5708F, 0.0F, 3.1416F));

		// The box runs along local Y from -10.4887 to -10.4887 + 15.425 = 4.9363 and is 1.2313
		// deep. Its pivot X of 4.0001 is 0.0001 off the 4.0 used by cube_r1.
		basethanato.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(28, 0).addBox(-0.195F, -10.4887F, -0.5488F, 0.39F, 15.425F, 1.2313F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(4.0001F, 10.3089F, 2.2802F, -1.5708F, 0.0F, 3.1416F));

		// With X at -3.1416 instead of -1.5708, this box is placed far out along local Z
		// (-12.6807) rather than along local Y as in the parts around it.
		basethanato.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(10, 18).addBox(-0.195F, -0.6825F, -12.6807F, 0.3901F, 0.1195F, 0.1237F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(4.0001F, 10.309F, 2.8832F, -3.1416F, 0.0F, 3.1416F));

		// Same rotation as cube_r1. The pivot Z of 2.6822 and the box Y of -12.582 put it at the
		// far end of the long pieces.
		basethanato.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(27, 0).addBox(-0.195F, -12.582F, 0.5328F, 0.39F, 0.5966F, 0.1497F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(4.0001F, 10.3089F, 2.6822F, -1.5708F, 0.0F, 3.1416F));

		// cube_r17, cube_r19 and cube_r20 use X rotations of -2.5307, -2.2253 and -1.9635 (about
		// -145°, -127.5° and -112.5°), which fall between cube_r15's -3.1416 and the -1.5708 used
		// elsewhere. Their growths of 0.1002, 0.1003 and 0.1004 each differ slightly.
		basethanato.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(10, 2).addBox(-0.1951F, -7.7346F, -10.0645F, 0.3901F, 0.0968F, 0.1233F, new CubeDeformation(0.1002F)), PartPose.offsetAndRotation(4.0001F, 10.2997F, 3.1093F, -2.5307F, 0.0F, 3.1416F));

		// At 1.5466 × 0.6697, this box is the bulkiest of the short pieces near y -12. Its pivot Z
		// is 2.4812.
		basethanato.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(29, 0).addBox(-0.195F, -12.0103F, 0.0128F, 0.39F, 1.5466F, 0.6697F, new CubeDeformation(0.1F)), PartPose.offsetAndRotation(4.0001F, 10.3089F, 2.4812F, -1.5708F, 0.0F, 3.1416F));

		// Slightly larger growth (0.1003) and its own pivot (10.4219, 2.9941) together with the
		// -2.2253 tilt set where this piece sits.
		basethanato.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(6, 3).addBox(-0.1951F, -10.3105F, -7.3007F, 0.3902F, 0.7744F, 0.128F, new CubeDeformation(0.1003F)), PartPose.offsetAndRotation(4.0001F, 10.4219F, 2.9941F, -2.2253F, 0.0F, 3.1416F));

		// The steepest tilt of this group toward -1.5708, with the longest box (1.6473) and the
		// 0.1004 growth.
		basethanato.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(10, 1).addBox(-0.1951F, -11.1011F, -4.5845F, 0.3902F, 1.6473F, 0.1287F, new CubeDeformation(0.1004F)), PartPose.offsetAndRotation(4.0F, 10.508F, 2.8436F, -1.9635F, 0.0F, 3.1416F));
		// texOffs values such as (28, 0) count pixels of a 32 × 32 image; each is divided by these
		// sizes to get UVs, so a texture of another size would be mapped at other proportions.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * Empty: no pose depends on the entity, its movement or time, so every argument is ignored and
	 * the parts keep the poses from createBodyLayer.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Pushes no pose of its own onto poseStack; any transform the caller has already applied
	 * carries straight through to the parts.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// basethanato's render applies each child's offset and rotation on poseStack before
		// drawing that child's boxes, and passes packedLight, packedOverlay and color through
		// unchanged.
		basethanato.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
