/*
 * Adds three empty slot actors, in order, to a parent built from a viewport. Callers can then add
 * or remove a child actor in slot 1, 2 or 3 by index.
 */
package com.fendario.starbox;

public class SlotTable extends a.a.a.v.a.h {

	private a.a.a.v.a.e slotOne, slotTwo, slotThree;
	
	public SlotTable(com.badlogic.gdx.utils.a0.c viewport) {
		super(viewport);
		slotOne = new a.a.a.v.a.e();
		a(slotOne);
		slotTwo = new a.a.a.v.a.e();
		a(slotTwo);
		slotThree = new a.a.a.v.a.e();
		a(slotThree);
	}
	
	public void addToSlot(a.a.a.v.a.b actorToStore, int slotIndex) {
		// Slot indices are 1-based, and any value other than 1, 2 or 3 is ignored; removeFromSlot
		// follows the same rule.
		if (slotIndex == 1) slotOne.b(actorToStore);
		else if (slotIndex == 2) slotTwo.b(actorToStore);
		else if (slotIndex == 3) slotThree.b(actorToStore);
	}
	
	public void removeFromSlot(a.a.a.v.a.b actorToRemove, int slotIndex) {
		if (slotIndex == 1) slotOne.c(actorToRemove);
		else if (slotIndex == 2) slotTwo.c(actorToRemove);
		else if (slotIndex == 3) slotThree.c(actorToRemove);
	}
	
}
