/*
 * A callback that a building definition runs with a PhysicsActor and the GameScreen2.
 */
package com.fendario.starbox;

@FunctionalInterface
public interface BuildingAction
{
    void apply(final PhysicsActor actor, final GameScreen2 game);
}
