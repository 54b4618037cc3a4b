/*
 * Holds one tile's corner vertices, cell coordinates, drawing values and an optional Body; the
 * constructor fills only vertices, the alpha pair, overlayRotation and kind.
 */
package com.fendario.starbox;

import com.badlogic.gdx.physics.box2d.Body;

public class Tile{
	/**
	 * overlayRotation defaults to -1. alpha and maxAlpha start at 255 in the constructor.
	 */
	public int cellX,cellY,slopeState,priority,rotation,level,alpha,maxAlpha,overlayRotation = -1;
	/**
	 * Both lists start empty; the constructor never adds to overlayVertices.
	 */
	public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.math.Vector2> vertices = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.math.Vector2>(),overlayVertices = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.math.Vector2>();
	public Body body;
	public boolean hasOre;
	public float radius;
	public a.a.a.t.b color;
	public a.a.a.t.b tint = new a.a.a.t.b(0.1f,0.1f,0.1f,1f);
	public SpriteEntry kind,overlayKind;
	public Object userData;
	
	public Tile(com.badlogic.gdx.math.Vector2 corner1,com.badlogic.gdx.math.Vector2 corner2,com.badlogic.gdx.math.Vector2 corner3,com.badlogic.gdx.math.Vector2 corner4,SpriteEntry kind){
		// Corners are appended in argument order, so vertices index 0 to 3 holds corner1 to
		// corner4.
		vertices.a(corner1);
		vertices.a(corner2);
		vertices.a(corner3);
		vertices.a(corner4);
		this.maxAlpha = this.alpha = 255;
		this.overlayRotation = -1;
		this.kind = kind;
	}
}
