/*
 * Plain holder pairing a column, row and layer index with the SpriteEntry placed at that position.
 */
package com.fendario.starbox;

public class Cell{
	
	public int column,row,layer;
	public SpriteEntry behavior;
	
	public Cell(int column,int row,int layer,SpriteEntry behavior){
		this.column = column;
		this.row = row;
		this.layer = layer;
		this.behavior = behavior;
	}

}
