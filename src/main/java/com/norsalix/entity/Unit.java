/*
 * Serves as the base entity with a transform, health, team and active flag; update does nothing
 * and isActive returns the flag, and Particle overrides both.
 */
package com.norsalix.entity;

import com.norsalix.math.Vectors;

public class Unit {
    public Vectors transform = new Vectors();
    public int health = 0;
    public int maxHealth = 0;
    public boolean active = true;
    public Team team = Team.NEUTRAL;
    
    public void update() {
    }
    
    public boolean isActive() {
        return active;
    }
    
    static public enum Team {
        NEUTRAL,
        PLAYER,
        ENEMY
    }
}
