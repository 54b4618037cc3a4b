/*
 * Draws a capsule built from five jet particle emitters, a body image and a window image, all
 * placed as children around this actor's origin. The draw override reapplies tint to the body and
 * re-centres an optional CircleCollider and Node, with their images, on the parent before drawing
 * children. setJetFiring gives the jet group an action made from a(1.0f) and a(firing). When
 * firing is true, body and window get identical four-step sequences; when false, j() is called on
 * both.
 */
package com.fendario.starbox;

import com.badlogic.gdx.physics.box2d.World;

public class CapsuleActor extends a.a.a.v.a.e
{
    /**
     * Both attachments are optional; when set, each draw moves them and their images to the
     * parent's point.
     */
    public Node attachedEntity;
    public CircleCollider attachedLight;
    public a.a.a.t.b tint;
    private a.a.a.v.a.e jetGroup;
    private a.a.a.v.a.k.b capsuleImage;
    private a.a.a.v.a.k.b windowImage;
    
    public CapsuleActor(final float x, final float y, final float width, final float height, final World world) {
        this.c(x, y);
        this.jetGroup = new a.a.a.v.a.e();
        this.b(this.jetGroup);
        // The five emitters sit along y = height/2, symmetric about 0; for width 6 their x values
        // are -1.3, -2.15, 0, 2.15 and 1.3.
        this.jetGroup.b(new ParticleActor(new com.badlogic.gdx.math.i(-width / 2.0f + 1.7f, height / 2.0f), "jetPart.p"));
        this.jetGroup.b(new ParticleActor(new com.badlogic.gdx.math.i(-width / 2.0f + 0.85f, height / 2.0f), "jetPart.p"));
        this.jetGroup.b(new ParticleActor(new com.badlogic.gdx.math.i(0.0f, height / 2.0f), "jetPart.p"));
        this.jetGroup.b(new ParticleActor(new com.badlogic.gdx.math.i(width / 2.0f - 0.85f, height / 2.0f), "jetPart.p"));
        this.jetGroup.b(new ParticleActor(new com.badlogic.gdx.math.i(width / 2.0f - 1.7f, height / 2.0f), "jetPart.p"));
        // b(false) is applied right after the emitters are added; setJetFiring later passes
        // a(firing) to this group.
        this.jetGroup.b(false);
        final com.badlogic.gdx.graphics.g2d.j sprite = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("building_capsule").region);
        // Both the capsule and window sprites get a(false, true) before being wrapped.
        sprite.a(false, true);
        this.capsuleImage = new a.a.a.v.a.k.b(sprite);
        this.capsuleImage.c(-width / 2.0f, -height / 2.0f);
        this.capsuleImage.d(width, height);
        this.b(this.capsuleImage);
        // tint starts as b.e and is reapplied to the body on every draw, so assigning a new tint
        // shows on the next frame.
        this.tint = a.a.a.t.b.e;
        // For width 6 and height 4 the window is about 3.16 by 2.11, with its corner at about
        // (-1.58, -0.85) because of the 0.2 lift.
        final float windowWidth = width / 1.9f;
        final float windowHeight = height / 1.9f;
        final com.badlogic.gdx.graphics.g2d.j sprite2 = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("building_capsuleWindow").region);
        sprite2.a(false, true);
        (this.windowImage = new a.a.a.v.a.k.b(sprite2)).c(-windowWidth / 2.0f, -windowHeight / 2.0f + 0.2f);
        this.windowImage.d(windowWidth, windowHeight);
        this.b(this.windowImage);
    }
    
    // Keeps the attached collider and node centred on the parent before drawing.
    @Override
    public void a(final com.badlogic.gdx.graphics.g2d.a_2 batch, final float parentAlpha) {
        this.capsuleImage.a(this.tint);
        if (this.attachedLight != null) {
            // s() is read for either attachment, so a parent must exist whenever one is set.
            this.attachedLight.setPosition(this.s().A(), this.s().B());
            this.attachedLight.image.c(this.s().A() - this.attachedLight.image.z() / 2.0f, this.s().B() - this.attachedLight.image.o() / 2.0f);
        }
        if (this.attachedEntity != null) {
            this.attachedEntity.setPosition(this.s().A(), this.s().B());
            this.attachedEntity.image.c(this.s().A() - this.attachedEntity.image.z() / 2.0f, this.s().B() - this.attachedEntity.image.o() / 2.0f);
        }
        // super.a runs after the updates, so children draw with this frame's tint.
        super.a(batch, parentAlpha);
    }
    
    public void setJetFiring(final boolean firing) {
        this.jetGroup.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(1.0f), a.a.a.v.a.j.a_2.a(firing)));
        if (firing) {
            // The four offset pairs sum to (0, 0), so each pass ends where it began; every step
            // uses 0.25 and c.b.
            this.capsuleImage.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(1.0f), a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(0.03f, -0.03f, 0.25f, com.badlogic.gdx.math.c.b), a.a.a.v.a.j.a_2.a(-0.03f, 0.03f, 0.25f, com.badlogic.gdx.math.c.b), a.a.a.v.a.j.a_2.a(0.03f, 0.03f, 0.25f, com.badlogic.gdx.math.c.b), a.a.a.v.a.j.a_2.a(-0.03f, -0.03f, 0.25f, com.badlogic.gdx.math.c.b)))));
            this.windowImage.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(1.0f), a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(0.03f, -0.03f, 0.25f, com.badlogic.gdx.math.c.b), a.a.a.v.a.j.a_2.a(-0.03f, 0.03f, 0.25f, com.badlogic.gdx.math.c.b), a.a.a.v.a.j.a_2.a(0.03f, 0.03f, 0.25f, com.badlogic.gdx.math.c.b), a.a.a.v.a.j.a_2.a(-0.03f, -0.03f, 0.25f, com.badlogic.gdx.math.c.b)))));
        }
        else {
            // When not firing, body and window both get j(), which ends their shaking.
            this.capsuleImage.j();
            this.windowImage.j();
        }
    }
}
