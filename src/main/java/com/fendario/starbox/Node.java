/*
 * A circular area at (x, y) inside a graph of linked nodes: isWithin tests a point against it,
 * setActive pushes one active value into image.b and on through links, and remove detaches the
 * node from its neighbours, clears links and, when persistent, removes parent too.
 */
package com.fendario.starbox;

import java.util.Iterator;

import com.badlogic.gdx.physics.box2d.World;

public class Node{
	public a.a.a.v.a.k.b image;
	private float x,y,radiusSq;
	public boolean active,persistent;
	public Node parent;
	public com.badlogic.gdx.utils.a_2<Node> links;
	
	public Node(float x,float y,float radius,boolean persistent,a.a.a.v.a.k.b image,World world){
		this.x = x;
		this.y = y;
		this.image = image;
		// Squaring once lets isWithin skip a square root: radius 3 stores 9, so a point offset by
		// (2, 2) gives 8 < 9 and counts as inside.
		this.radiusSq = radius*radius;
		this.persistent = persistent;
		links = new com.badlogic.gdx.utils.a_2<Node>();
		com.badlogic.gdx.physics.box2d.a_2 bodyDef = new com.badlogic.gdx.physics.box2d.a_2();
		bodyDef.b.a(x,y);
	}
	
	public void remove(){
		Iterator<Node> it = links.iterator();
		while(it.hasNext()){
			(it.next()).links.c(this,true);
		}
		active = false;
		links.a();
		// A persistent node needs parent set, otherwise parent.remove() throws
		// NullPointerException.
		if(persistent){
			parent.remove();
		}
	}
	
	public void setPosition(float x,float y){
		this.x = x;
		this.y = y;
	}
	
	/**
	 * active is set before visiting links, so a neighbour sees this node already in the new state
	 * and does not recurse back.
	 */
	public void setActive(boolean active){
		this.active = active;
		this.image.b(active);
		Iterator<Node> it = links.iterator();
		while(it.hasNext()){
			Node link = it.next();
			if(link.active != active){
				link.setActive(active);
			}
		}
	}
	
	public boolean isWithin(com.badlogic.gdx.math.i point){
		// The comparison is strict, so a point exactly on the rim is outside.
		return ((x-point.a)*(x-point.a)+(y-point.b)*(y-point.b)) < radiusSq;
	}
	
	public com.badlogic.gdx.math.i getPosition(){
		return new com.badlogic.gdx.math.i(x,y);
	}
	
}
