/*
 * Defines a fixed 3D model as a tree of textured boxes and draws it. createBodyLayer builds a mesh
 * whose root holds one grouping part, basethanato, with twenty-two rotated child parts made of
 * thin boxes, and packages it with a 32 by 32 texture size. Once that definition is baked into
 * ModelPart objects, the constructor keeps a handle to the group. Each frame renderToBuffer draws
 * the group, which draws its children with the pose stack, light, overlay and color it is given.
 * setupAnim changes nothing, so the shape is the same every frame whatever entity it is drawn for.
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
 * The type parameter only satisfies EntityModel's signature; no method here reads the entity, so
 * one instance draws the same geometry for any entity type.
 */
public class Modelhashirathanatosheathed<T extends Entity> extends EntityModel<T> {
	/**
	 * Key under which this model's layer definition is looked up, made of the "kimetsu_combat"
	 * namespace, this model's path and the "main" layer name; the definition from createBodyLayer
	 * and the baked root given to the constructor are tied to each other only through this key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("kimetsu_combat", "modelhashirathanatosheathed"), "main");
	/**
	 * The only part this class holds; every box hangs below it, so moving, rotating or hiding this
	 * part acts on the whole model. It is public and ModelPart pose fields are mutable, so code
	 * outside this class can reposition it between frames.
	 */
	public final ModelPart basethanato;

	public Modelhashirathanatosheathed(ModelPart root) {
		// The name must match the key used in createBodyLayer exactly; looking up a child that is
		// not in the baked root fails instead of returning an empty part.
		this.basethanato = root.getChild("basethanato");

	}

	/**
	 * Static and stateless: each call builds a fresh mesh, so the geometry depends only on the
	 * constants below and not on any instance.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The group has an empty cube list, so it draws nothing itself and serves only as a shared
		// pivot. Its offset of -2 in y is added to every child's offset: cube_r1's pivot of (4,
		// 10.5388, 2.6885) ends up at (4, 8.5388, 2.6885) relative to the root.
		PartDefinition basethanato = partdefinition.addOrReplaceChild("basethanato", CubeListBuilder.create(),
				PartPose.offset(0.0F, -2.0F, 0.0F));

		// Five boxes share one pivot and rotation. Rotating by -π/2 about x and then π about z
		// turns each box's local y extent to lie along the z axis, so the 15.9253-long first box
		// becomes the longest run of the model. Inflation grows a box outward on every side
		// without changing its UV mapping: the first box renders 0.3903 + 2 × 0.1005 = 0.5913
		// wide. Its 0.1005 also keeps its faces just outside those of the boxes inflated by 0.1.
		PartDefinition cube_r1 = basethanato.addOrReplaceChild("cube_r1", CubeListBuilder.create()
				.texOffs(0, 15)
				.addBox(-0.1951F, -10.4888F, -0.6176F, 0.3903F, 15.9253F, 0.119F,
						new CubeDeformation(0.1005F)).texOffs(30, 8)
				.addBox(-0.195F, -10.6187F, -0.5269F, 0.39F, 0.13F, 0.065F,
						new CubeDeformation(0.1F)).texOffs(29, 3)
				.addBox(-0.195F, -10.841F, -0.4619F, 0.39F, 0.3523F, 0.13F,
						new CubeDeformation(0.1F)).texOffs(31, 9)
				.addBox(-0.195F, -11.1653F, -0.2797F, 0.39F, 0.13F, 0.0455F,
						new CubeDeformation(0.1F)).texOffs(6, 11)
				.addBox(-0.195F, -12.2183F, 0.1753F, 0.39F, 0.233F, 0.4075F,
						new CubeDeformation(0.1F)),
				PartPose.offsetAndRotation(4.0F, 10.5388F, 2.6885F, -1.5708F, 0.0F, 3.1416F));

		// A single short box tilted -112.5° about x instead of -90°; its pivot differs from
		// cube_r1's only in y and z, so it sits near the same spot at a steeper angle.
		PartDefinition cube_r2 = basethanato.addOrReplaceChild("cube_r2", CubeListBuilder.create()
				.texOffs(10, 1)
				.addBox(-0.1951F, -11.1011F, -4.5845F, 0.3902F, 1.6473F, 0.1287F,
						new CubeDeformation(0.1004F)),
				PartPose.offsetAndRotation(4.0F, 10.508F, 2.8436F, -1.9635F, 0.0F, 3.1416F));

		// Tilted -127.5° about x, continuing the sequence from -90° (cube_r1) through -112.5°
		// (cube_r2); the 0.0001 shifts in pivot x and the 0.1003 inflation separate its faces
		// slightly from its neighbours'.
		PartDefinition cube_r3 = basethanato.addOrReplaceChild("cube_r3", CubeListBuilder.create()
				.texOffs(6, 3)
				.addBox(-0.1951F, -10.3105F, -7.3007F, 0.3902F, 0.7744F, 0.128F,
						new CubeDeformation(0.1003F)),
				PartPose.offsetAndRotation(4.0001F, 10.4219F, 2.9941F, -2.2253F, 0.0F, 3.1416F));

		// Back at -90° about x like cube_r1, but with its own pivot, so its box is placed
		// independently of cube_r1's boxes even though the rotations match.
		PartDefinition cube_r4 = basethanato.addOrReplaceChild("cube_r4", CubeListBuilder.create()
				.texOffs(29, 0)
				.addBox(-0.195F, -12.0103F, 0.0128F, 0.39F, 1.5466F, 0.6697F,
						new CubeDeformation(0.1F)),
				PartPose.offsetAndRotation(4.0001F, 10.3089F, 2.4812F, -1.5708F, 0.0F, 3.1416F));

		// At -145° about x this segment is the steepest before cube_r7's -180°; its box is tiny,
		// 0.0968 tall before inflation.
		PartDefinition cube_r5 = basethanato.addOrReplaceChild("cube_r5", CubeListBuilder.create()
				.texOffs(10, 2)
				.addBox(-0.1951F, -7.7346F, -10.0645F, 0.3901F, 0.0968F, 0.1233F,
						new CubeDeformation(0.1002F)),
				PartPose.offsetAndRotation(4.0001F, 10.2997F, 3.1093F, -2.5307F, 0.0F, 3.1416F));

		// Shares cube_r4's pivot x and y and differs only in z, so its box lies in line with
		// cube_r4's along the rotated axis.
		PartDefinition cube_r6 = basethanato.addOrReplaceChild("cube_r6", CubeListBuilder.create()
				.texOffs(27, 0)
				.addBox(-0.195F, -12.582F, 0.5328F, 0.39F, 0.5967F, 0.1497F,
						new CubeDeformation(0.1F)),
				PartPose.offsetAndRotation(4.0001F, 10.3089F, 2.6822F, -1.5708F, 0.0F, 3.1416F));

		// Rotating -π about x and then π about z maps a point (x, y, z) to (-x, y, -z), the same
		// as a half turn about y. The box's vertical extent is therefore kept, and its far z
		// offset of -12.6807 is flipped to the other side of the pivot.
		PartDefinition cube_r7 = basethanato.addOrReplaceChild("cube_r7", CubeListBuilder.create()
				.texOffs(10, 18)
				.addBox(-0.195F, -0.6825F, -12.6807F, 0.3901F, 0.1195F, 0.1237F,
						new CubeDeformation(0.1F)),
				PartPose.offsetAndRotation(4.0001F, 10.309F, 2.8832F, -3.1416F, 0.0F, 3.1416F));

		// A second long box, 15.425 tall and 1.2313 deep before inflation, running alongside
		// cube_r1's long box with the same -90° tilt but a pivot 0.4083 lower in z.
		PartDefinition cube_r8 = basethanato.addOrReplaceChild("cube_r8", CubeListBuilder.create()
				.texOffs(28, 0)
				.addBox(-0.195F, -10.4887F, -0.5488F, 0.39F, 15.425F, 1.2313F,
						new CubeDeformation(0.1F)),
				PartPose.offsetAndRotation(4.0001F, 10.3089F, 2.2802F, -1.5708F, 0.0F, 3.1416F));

		// cube_r9 through cube_r13 each hold one small box at -90° about x; their pivots step in y
		// and z by a few hundredths, so all of them line up near the far end of cube_r1's run.
		PartDefinition cube_r9 = basethanato.addOrReplaceChild("cube_r9", CubeListBuilder.create()
				.texOffs(30, 2)
				.addBox(-0.195F, -11.0353F, -0.3319F, 0.39F, 0.5467F, 0.3697F,
						new CubeDeformation(0.1F)),
				PartPose.offsetAndRotation(4.0F, 10.5138F, 2.4635F, -1.5708F, 0.0F, 3.1416F));

		PartDefinition cube_r10 = basethanato.addOrReplaceChild("cube_r10", CubeListBuilder.create()
				.texOffs(7, 7)
				.addBox(-0.195F, -11.762F, -0.0542F, 0.39F, 0.7266F, 0.142F,
						new CubeDeformation(0.1F)),
				PartPose.offsetAndRotation(4.0F, 10.5638F, 2.6385F, -1.5708F, 0.0F, 3.1416F));

		PartDefinition cube_r11 = basethanato.addOrReplaceChild("cube_r11",
				CubeListBuilder.create().texOffs(6, 8)
						.addBox(-0.195F, -11.3993F, -0.2342F, 0.39F, 0.364F, 0.13F,
								new CubeDeformation(0.1F)),
				PartPose.offsetAndRotation(4.0F, 10.5388F, 2.5385F, -1.5708F, 0.0F, 3.1416F));

		PartDefinition cube_r12 = basethanato.addOrReplaceChild("cube_r12",
				CubeListBuilder.create().texOffs(30, 4)
						.addBox(-0.195F, -12.4263F, 0.3352F, 0.39F, 0.208F, 0.1976F,
								new CubeDeformation(0.1F)),
				PartPose.offsetAndRotation(4.0F, 10.4888F, 2.6885F, -1.5708F, 0.0F, 3.1416F));

		PartDefinition cube_r13 = basethanato.addOrReplaceChild("cube_r13",
				CubeListBuilder.create().texOffs(30, 10)
						.addBox(-0.195F, -12.5043F, 0.4652F, 0.39F, 0.078F, 0.0676F,
								new CubeDeformation(0.1F)),
				PartPose.offsetAndRotation(4.0F, 10.4638F, 2.8135F, -1.5708F, 0.0F, 3.1416F));

		// Begins four parts that share one pivot, (3.75, 10.3888, 2.6885), offset 0.25 in x from
		// the earlier parts, and differ only in z rotation: 0, π/2, 3π/4 and -3π/4. The two plates
		// here are mirror images across x: each 0.0747 wide, they span -0.9832 to -0.9085 and
		// 0.9085 to 0.9832. The -0.0005 deformation shrinks them slightly on every side.
		PartDefinition cube_r14 = basethanato.addOrReplaceChild("cube_r14", CubeListBuilder.create()
				.texOffs(20, 24)
				.addBox(-0.9832F, 5.4365F, -0.8436F, 0.0747F, 0.3247F, 1.6873F,
						new CubeDeformation(-0.0005F)).texOffs(20, 24)
				.addBox(0.9085F, 5.4365F, -0.8436F, 0.0747F, 0.3247F, 1.6873F,
						new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(3.75F, 10.3888F, 2.6885F, -1.5708F, 0.0F, 0.0F));

		// The same kind of plate pair turned a quarter turn about z; the x spans 1.1852 to 1.2599
		// and -1.2599 to -1.1852 are again symmetric about the pivot.
		PartDefinition cube_r15 = basethanato.addOrReplaceChild("cube_r15", CubeListBuilder.create()
				.texOffs(20, 24)
				.addBox(1.1852F, 5.4365F, -0.5669F, 0.0747F, 0.3247F, 1.1338F,
						new CubeDeformation(-0.0005F)).texOffs(20, 24)
				.addBox(-1.2599F, 5.4365F, -0.5669F, 0.0747F, 0.3247F, 1.1338F,
						new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(3.75F, 10.3888F, 2.6885F, -1.5708F, 0.0F, 1.5708F));

		// At 3π/4 about z each side gets a thin plate and a small square block; cube_r17 uses the
		// same x offsets with the z offsets swapped between sides, giving the mirrored arrangement
		// at -3π/4.
		PartDefinition cube_r16 = basethanato.addOrReplaceChild("cube_r16", CubeListBuilder.create()
				.texOffs(26, 27)
				.addBox(1.2168F, 5.4365F, -0.4905F, 0.0747F, 0.3247F, 0.5897F,
						new CubeDeformation(-0.0005F)).texOffs(20, 24)
				.addBox(-1.2915F, 5.4365F, -0.0992F, 0.0747F, 0.3247F, 0.5897F,
						new CubeDeformation(-0.0005F))
				.texOffs(26, 27)
				.addBox(0.8931F, 5.4365F, -0.3905F, 0.3247F, 0.3247F, 0.3897F,
						new CubeDeformation(-0.0005F))
				.texOffs(19, 24)
				.addBox(-1.2178F, 5.4365F, 0.0008F, 0.3247F, 0.3247F, 0.3897F,
						new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(3.75F, 10.3888F, 2.6885F, -1.5708F, 0.0F, 2.3562F));

		PartDefinition cube_r17 = basethanato.addOrReplaceChild("cube_r17", CubeListBuilder.create()
				.texOffs(20, 24)
				.addBox(-1.2915F, 5.4365F, -0.4905F, 0.0747F, 0.3247F, 0.5897F,
						new CubeDeformation(-0.0005F)).texOffs(19, 24)
				.addBox(1.2168F, 5.4365F, -0.0992F, 0.0747F, 0.3247F, 0.5897F,
						new CubeDeformation(-0.0005F))
				.texOffs(19, 24)
				.addBox(0.8931F, 5.4365F, 0.0008F, 0.3247F, 0.3247F, 0.3897F,
						new CubeDeformation(-0.0005F))
				.texOffs(19, 24)
				.addBox(-1.2178F, 5.4365F, -0.3905F, 0.3247F, 0.3247F, 0.3897F,
						new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(3.75F, 10.3888F, 2.6885F, -1.5708F, 0.0F, -2.3562F));

		// The main body at the shared pivot. The last box is a 0.78 × 6.825 × 1.365 core spanning
		// y 5.7613 to 12.5863. Eleven 0.325-tall strips on each side start at 5.7613 and step by
		// 0.65, so each strip is followed by a gap of equal height, and the last ends exactly at
		// 12.5863. Strips at x 0.39 sit just outside the core's +0.39 face; those at x -0.455 end
		// at its -0.39 face. Four 6.8253-tall rails at the corners, caps at y 5.4363 and an end
		// piece shrunk by 0.1 at 12.4863 close the shape.
		PartDefinition cube_r18 = basethanato.addOrReplaceChild("cube_r18", CubeListBuilder.create()
				.texOffs(30, 27)
				.addBox(-0.335F, 5.4363F, -0.8625F, 0.67F, 0.325F, 1.725F, new CubeDeformation(0.0F))
				.texOffs(27, 26)
				.addBox(-0.585F, 5.4363F, -1.1375F, 1.17F, 0.325F, 0.275F, new CubeDeformation(0.0F))
				.texOffs(15, 24)
				.addBox(-0.39F, 5.7613F, -0.7175F, 0.78F, 6.825F, 0.025F,
						new CubeDeformation(0.0F)).texOffs(15, 23)
				.addBox(-0.39F, 5.7613F, 0.6825F, 0.78F, 6.825F, 0.025F,
						new CubeDeformation(0.0F)).texOffs(13, 30)
				.addBox(0.39F, 12.2613F, -0.6825F, 0.065F, 0.325F, 1.365F,
						new CubeDeformation(0.0F)).texOffs(7, 28)
				.addBox(0.39F, 5.7613F, -0.6825F, 0.065F, 0.325F, 1.365F,
						new CubeDeformation(0.0F)).texOffs(15, 29)
				.addBox(0.39F, 6.4113F, -0.6825F, 0.065F, 0.325F, 1.365F,
						new CubeDeformation(0.0F)).texOffs(15, 27)
				.addBox(0.39F, 7.0613F, -0.6825F, 0.065F, 0.325F, 1.365F,
						new CubeDeformation(0.0F)).texOffs(15, 26)
				.addBox(0.39F, 7.7113F, -0.6825F, 0.065F, 0.325F, 1.365F,
						new CubeDeformation(0.0F)).texOffs(11, 30)
				.addBox(0.39F, 8.3613F, -0.6825F, 0.065F, 0.325F, 1.365F,
						new CubeDeformation(0.0F)).texOffs(15, 25)
				.addBox(0.39F, 9.0113F, -0.6825F, 0.065F, 0.325F, 1.365F,
						new CubeDeformation(0.0F)).texOffs(15, 24)
				.addBox(0.39F, 9.6613F, -0.6825F, 0.065F, 0.325F, 1.365F,
						new CubeDeformation(0.0F)).texOffs(9, 30)
				.addBox(0.39F, 10.3113F, -0.6825F, 0.065F, 0.325F, 1.365F,
						new CubeDeformation(0.0F)).texOffs(15, 23)
				.addBox(0.39F, 10.9613F, -0.6825F, 0.065F, 0.325F, 1.365F,
						new CubeDeformation(0.0F)).texOffs(15, 22)
				.addBox(0.39F, 11.6113F, -0.6825F, 0.065F, 0.325F, 1.365F,
						new CubeDeformation(0.0F)).texOffs(5, 20)
				.addBox(0.3898F, 5.7612F, -0.6826F, 0.0653F, 6.8253F, 0.3253F,
						new CubeDeformation(0.0005F))
				.texOffs(5, 20)
				.addBox(0.3898F, 5.7612F, 0.3574F, 0.0653F, 6.8253F, 0.3253F,
						new CubeDeformation(0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4552F, 5.7612F, -0.6826F, 0.0653F, 6.8253F, 0.3253F,
						new CubeDeformation(0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4552F, 5.7612F, 0.3574F, 0.0653F, 6.8253F, 0.3253F,
						new CubeDeformation(0.0005F))
				.texOffs(13, 29)
				.addBox(-0.455F, 7.0613F, -0.6825F, 0.065F, 0.325F, 1.365F,
						new CubeDeformation(0.0F)).texOffs(15, 28)
				.addBox(-0.455F, 6.4113F, -0.6825F, 0.065F, 0.325F, 1.365F,
						new CubeDeformation(0.0F)).texOffs(11, 27)
				.addBox(-0.455F, 5.7613F, -0.6825F, 0.065F, 0.325F, 1.365F,
						new CubeDeformation(0.0F)).texOffs(11, 29)
				.addBox(-0.455F, 8.3613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(7, 30)
				.addBox(-0.455F, 7.7113F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(9, 29)
				.addBox(-0.455F, 9.0113F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(7, 29)
				.addBox(-0.455F, 9.6613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(13, 28)
				.addBox(-0.455F, 10.9613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(13, 27)
				.addBox(-0.455F, 10.3113F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(11, 28)
				.addBox(-0.455F, 11.6113F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(9, 28)
				.addBox(-0.455F, 12.2613F, -0.6825F, 0.065F, 0.325F, 1.365F, new CubeDeformation(0.0F))
				.texOffs(25, 29)
				.addBox(0.585F, 5.4363F, -0.8617F, 0.2758F, 0.325F, 1.7235F,
						new CubeDeformation(0.0F)).texOffs(25, 27)
				.addBox(-0.8608F, 5.4363F, -0.8617F, 0.2758F, 0.325F, 1.7235F,
						new CubeDeformation(0.0F))
				.texOffs(27, 26)
				.addBox(-0.585F, 5.4363F, 0.8625F, 1.17F, 0.325F, 0.275F, new CubeDeformation(0.0F))
				.texOffs(0, 10)
				.addBox(-0.49F, 12.4863F, -0.7924F, 0.98F, 0.265F, 1.585F,
						new CubeDeformation(-0.1F)).texOffs(0, 0)
				.addBox(-0.39F, 5.7613F, -0.6825F, 0.78F, 6.825F, 1.365F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(3.75F, 10.3888F, 2.6885F, -1.5708F, 0.0F, 3.1416F));

		// Two parallel rows of ten small plates, one row on each side at x 0.3901 and x -0.4549.
		// Successive plates step by (0.5891, -0.2747) in local y and z, a distance of 0.65 at 25°
		// from the y axis. Rotated -65° about x, that step becomes (0, -0.65) in parent space, so
		// each row runs straight along z with the same 0.65 spacing as cube_r18's strips. The
		// boxes are listed out of order, which does not change their placement.
		PartDefinition cube_r19 = basethanato.addOrReplaceChild("cube_r19", CubeListBuilder.create()
				.texOffs(5, 20)
				.addBox(0.3901F, 5.823F, -2.7841F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 6.4121F, -3.0588F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 7.5903F, -3.6082F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 7.0012F, -3.3335F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 8.7685F, -4.1576F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 8.1794F, -3.8829F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 9.9467F, -4.7071F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 9.3576F, -4.4324F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 10.5358F, -4.9818F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 11.1249F, -5.2565F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 5.823F, -2.7841F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 6.4121F, -3.0588F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 7.5903F, -3.6082F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 7.0012F, -3.3335F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 8.7685F, -4.1576F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 8.1794F, -3.8829F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 9.9467F, -4.7071F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 9.3576F, -4.4324F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 10.5358F, -4.9818F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 11.1249F, -5.2565F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(3.75F, 10.3888F, 2.6885F, -1.1345F, 0.0F, 3.1416F));

		// Mirror of cube_r19 with the x rotation negated to 65° and local y offsets negative; -π
		// and π about z give the same turn, so only the sign of the tilt and of y differ.
		PartDefinition cube_r20 = basethanato.addOrReplaceChild("cube_r20", CubeListBuilder.create()
				.texOffs(5, 20)
				.addBox(0.3901F, -5.5037F, -2.9848F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -6.0928F, -3.2595F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -7.271F, -3.8089F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -6.6819F, -3.5342F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -8.4492F, -4.3583F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -7.8601F, -4.0836F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -9.6274F, -4.9077F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -9.0383F, -4.633F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -10.2165F, -5.1824F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -10.8056F, -5.4571F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -5.5037F, -2.9848F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -6.0928F, -3.2595F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -7.271F, -3.8089F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -6.6819F, -3.5342F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -8.4492F, -4.3583F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -7.8601F, -4.0836F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -9.6274F, -4.9077F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -9.0383F, -4.633F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -10.2165F, -5.1824F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -10.8057F, -5.4571F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(3.75F, 10.3888F, 2.6885F, 1.1345F, 0.0F, -3.1416F));

		// Same row pattern with positive local z offsets and a 115° tilt about x, which is 180°
		// minus cube_r19's 65°. Its local step of (-0.5891, 0.2747) likewise rotates into a step
		// of 0.65 along z.
		PartDefinition cube_r21 = basethanato.addOrReplaceChild("cube_r21", CubeListBuilder.create()
				.texOffs(5, 20)
				.addBox(0.3901F, -5.5057F, 2.49F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -6.0948F, 2.7647F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -7.273F, 3.3141F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -6.6839F, 3.0394F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -8.4512F, 3.8635F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -7.8621F, 3.5888F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -9.6294F, 4.4129F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -9.0403F, 4.1382F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -10.2185F, 4.6876F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, -10.8076F, 4.9624F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -5.5057F, 2.4901F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -6.0948F, 2.7647F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -7.273F, 3.3141F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -6.6839F, 3.0395F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -8.4512F, 3.8635F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -7.8621F, 3.5888F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -9.6294F, 4.413F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -9.0403F, 4.1383F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -10.2185F, 4.6877F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, -10.8076F, 4.9624F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(3.75F, 10.3888F, 2.6885F, 2.0071F, 0.0F, -3.1416F));

		// Completes the set of four rows at -115° about x; local offsets are both positive,
		// mirroring cube_r21 in the sign of y.
		PartDefinition cube_r22 = basethanato.addOrReplaceChild("cube_r22", CubeListBuilder.create()
				.texOffs(5, 20)
				.addBox(0.3901F, 6.4102F, 2.5792F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 7.5884F, 3.1286F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 6.9993F, 2.8539F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 8.7666F, 3.678F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 8.1775F, 3.4033F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 9.9448F, 4.2274F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 9.3557F, 3.9527F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 10.5339F, 4.5021F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 11.123F, 4.7768F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(0.3901F, 5.8211F, 2.3045F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 5.8211F, 2.3045F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 6.4102F, 2.5792F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 7.5884F, 3.1286F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 6.9993F, 2.8539F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 8.7666F, 3.678F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 8.1775F, 3.4033F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 9.9448F, 4.2274F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 9.3557F, 3.9527F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 10.5339F, 4.5021F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F))
				.texOffs(5, 20)
				.addBox(-0.4549F, 11.123F, 4.7768F, 0.0647F, 0.1947F, 0.4872F,
						new CubeDeformation(-0.0005F)),
				PartPose.offsetAndRotation(3.75F, 10.3888F, 2.6885F, -2.0071F, 0.0F, 3.1416F));
		// UV coordinates are divided by these sizes, so the bound texture is sampled as if it were
		// 32 by 32; every texOffs above lies within that range.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * Left empty, so no part pose ever changes with the entity's movement, age or head angles;
	 * every pose comes from createBodyLayer alone.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int rgb) {
		// Only the group is rendered directly; ModelPart.render applies the group's pose to the
		// stack and then draws each child under it. The light, overlay and packed color arguments
		// pass through unchanged to every box.
		basethanato.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}
}
