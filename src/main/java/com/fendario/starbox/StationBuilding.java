/*
 * The constructor assembles the whole building at once: a root child, a sprite, one kinematic body
 * through a PhysicsActor on top, a second Body from world.a carrying three PolygonShape fixtures,
 * and a vending PhysicsActor with its own decorations and kinematic body. Both PhysicsActors
 * receive the same LinkController, so its state, timer and paused values are shared between them.
 */
package com.fendario.starbox;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class StationBuilding extends a.a.a.v.a.e{
	private a.a.a.v.a.k.b sprite;
	private Body mainBody,wallBody;
	public a.a.a.v.a.b root;
	public PhysicsActor vendingMachine;
	
	public StationBuilding(float x,float y,float width,float height,float phase,World world){
		c(x,y);
		root = new a.a.a.v.a.b();
		b(root);
		root.c(0f,1f);
		com.badlogic.gdx.graphics.g2d.j spr = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("building_mainShip").region);
		spr.a(false,true);
		sprite = new a.a.a.v.a.k.b(spr);
		sprite.c(-width/2,-height/2);
		sprite.d(width,height);
		b(sprite);
		// con starts paused with timer set to phase and room for four vectors in con.vectors;
		// because upper and vendingMachine hold this one instance, a change made through either is
		// seen by both.
		LinkController con = new LinkController();
		con.vectors = new com.badlogic.gdx.math.i[4];
		con.state = 0;
		con.timer = phase;
		con.paused = true;
		com.badlogic.gdx.math.i anchor0 = new com.badlogic.gdx.math.i(0f,height/2);
		b(anchor0);
		// upper is placed at anchor0, which is (0, height/2), and is width wide and 1 tall.
		PhysicsActor upper = new PhysicsActor(anchor0.a,anchor0.b,width,1f,con);
		upper.color = a.a.a.t.b.e;
		upper.name = "GJK";
		mainBody = upper.createBody(com.badlogic.gdx.physics.box2d.a_2.a_3.KinematicBody,world);
		PolygonShape topShape = new PolygonShape();
		topShape.a(width/2,0.5f);
		com.badlogic.gdx.physics.box2d.f topFixture = new com.badlogic.gdx.physics.box2d.f();
		topFixture.a = topShape;
		topFixture.d = 1;
		topFixture.b = 1;
		topFixture.c = 0;
		// filter refers to the f object held inside the fixture, so writes to filter.a and
		// filter.b land in that fixture; the variable is pointed at each new fixture's f before it
		// is filled.
		com.badlogic.gdx.physics.box2d.e filter = topFixture.f;
		filter.a = GameScreen2.buildingMask;
		topFixture.e = false;
		// The | of the GameScreen2 constants yields an int, so the cast to short is needed for the
		// assignment.
		filter.b = (short)(GameScreen2.buildingCategory|GameScreen2.playerCategory|GameScreen2.buildingMask|GameScreen2.obstacleCategory);
		mainBody.a(topFixture).a(upper);
		
		// static walls: left, right and bottom
		PolygonShape leftShape = new PolygonShape();
		// Each wall shape takes 0.5 and a half length plus an offset from the body at (x, y):
		// width 20 and height 10 put the left piece at (−10, 0), the right at (10, 0) and the
		// bottom at (0, −5).
		leftShape.a(0.5f,height/2,new com.badlogic.gdx.math.i(-width/2,0f),0f);
		com.badlogic.gdx.physics.box2d.a_2 leftDef = new com.badlogic.gdx.physics.box2d.a_2();
		leftDef.b.a(x,y);
		// The three wall fixtures go onto this single wallBody; the top piece belongs to mainBody
		// instead.
		wallBody = world.a(leftDef);
		com.badlogic.gdx.physics.box2d.f leftFixture = new com.badlogic.gdx.physics.box2d.f();
		leftFixture.a = leftShape;
		leftFixture.d = 1;
		leftFixture.b = 1;
		leftFixture.c = 0;
		filter = leftFixture.f;
		filter.a = GameScreen2.buildingMask;
		leftFixture.e = false;
		filter.b = (short)(GameScreen2.buildingCategory|GameScreen2.playerCategory|GameScreen2.buildingMask|GameScreen2.obstacleCategory);
		wallBody.a(leftFixture);
		PolygonShape rightShape = new PolygonShape();
		rightShape.a(0.5f,height/2,new com.badlogic.gdx.math.i(width/2,0f),0f);
		com.badlogic.gdx.physics.box2d.f rightFixture = new com.badlogic.gdx.physics.box2d.f();
		rightFixture.a = rightShape;
		rightFixture.d = 1;
		rightFixture.b = 1;
		rightFixture.c = 0;
		filter = rightFixture.f;
		filter.a = GameScreen2.buildingMask;
		rightFixture.e = false;
		filter.b = (short)(GameScreen2.buildingCategory|GameScreen2.playerCategory|GameScreen2.buildingMask|GameScreen2.obstacleCategory);
		wallBody.a(rightFixture);
		PolygonShape bottomShape = new PolygonShape();
		bottomShape.a(width/2,0.5f,new com.badlogic.gdx.math.i(0f,-height/2),0f);
		com.badlogic.gdx.physics.box2d.f bottomFixture = new com.badlogic.gdx.physics.box2d.f();
		bottomFixture.a = bottomShape;
		bottomFixture.d = 1;
		bottomFixture.b = 1;
		bottomFixture.c = 0;
		filter = bottomFixture.f;
		filter.a = GameScreen2.buildingMask;
		bottomFixture.e = false;
		filter.b = (short)(GameScreen2.buildingCategory|GameScreen2.playerCategory|GameScreen2.buildingMask|GameScreen2.obstacleCategory);
		wallBody.a(bottomFixture);
		
		// The vending machine sits at (x − 2, y + 1.3) and is 5 by 5, so its shape below receives
		// 2.5 and 2.5.
		vendingMachine = new PhysicsActor(x-2f,y+1.3f,5f,5f,con);
		com.badlogic.gdx.graphics.g2d.j vm = new com.badlogic.gdx.graphics.g2d.j(AssetRegistry.getEntry("building_vending").region);
		vm.a(false,true);
		vendingMachine.setSprite(vm);
		vendingMachine.color = a.a.a.t.b.e;
		vendingMachine.name = "\u0422\u041e\u0420\u0413\u041e\u0412\u042b\u0419\n\u0422\u0415\u0420\u041c\u0418\u041d\u0410\u041b";
		// planetChute exists so the bobbing actions run on this holder while planet keeps its own
		// offset inside it.
		a.a.a.v.a.e planetChute = new a.a.a.v.a.e();
		a.a.a.v.a.b planet = new a.a.a.v.a.k.b(AssetRegistry.getEntry("building_vendingPlanet").region);
		planet.d(2f,2f);
		planetChute.b(planet);
		planet.c(-planet.z()/2,-planet.o()/2);
		vendingMachine.b(planetChute);
		planetChute.c(0f,-0.9f);
		planetChute.e(1.2f);
		// planet bobs diagonally back and forth
		planetChute.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(
			a.a.a.v.a.j.a_2.b(0.03f,0.03f,0.5f),
			a.a.a.v.a.j.a_2.b(-0.03f,-0.03f,0.5f)
		)));
		a.a.a.v.a.b vmLaser = new a.a.a.v.a.k.b(AssetRegistry.getEntry("building_vendingLaser").region);
		vmLaser.d(3.5f,0.3f);
		vmLaser.c(-vmLaser.z()/2,1.1f);
		// laser sweeps up and down
		vmLaser.a(a.a.a.v.a.j.a_2.a(a.a.a.v.a.j.a_2.a(
			a.a.a.v.a.j.a_2.a(0f,1.1f,1f),
			a.a.a.v.a.j.a_2.a(0f,-1.1f,1f)
		)));
		vendingMachine.b(vmLaser);
		a.a.a.v.a.b vmHole = new a.a.a.v.a.k.b(AssetRegistry.getEntry("item_quad").region);
		vmHole.d(3.5f,1.4f);
		// The hole image is built from (1, 1, 1, 0.4) and sits at the same 1.1 height the laser
		// starts from.
		vmHole.a(new a.a.a.t.b(1f,1f,1f,0.4f));
		vmHole.c(-vmHole.z()/2,1.1f);
		vendingMachine.b(vmHole);
		
		Body vendingBody = vendingMachine.createBody(com.badlogic.gdx.physics.box2d.a_2.a_3.KinematicBody,world);
		PolygonShape vendingShape = new PolygonShape();
		vendingShape.a(vendingMachine.width/2,vendingMachine.height/2);
		com.badlogic.gdx.physics.box2d.f vmFixture = new com.badlogic.gdx.physics.box2d.f();
		vmFixture.a = vendingShape;
		vmFixture.d = 1;
		vmFixture.b = 1;
		vmFixture.c = 0;
		// Unlike the walls and the top piece, this fixture sets e to true, and its b mask also
		// includes GameScreen2.playerMask.
		vmFixture.e = true;
		filter = vmFixture.f;
		filter.a = GameScreen2.buildingMask;
		filter.b = (short)(GameScreen2.buildingCategory|GameScreen2.playerCategory|GameScreen2.buildingMask|GameScreen2.obstacleCategory|GameScreen2.playerMask);
		vendingBody.a(vmFixture).a(vendingMachine);
	}
}
