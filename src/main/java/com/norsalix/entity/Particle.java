/*
 * Holds a sprite particle that update advances one frame at a time. Each frame it moves by its
 * velocity, spins with the angle kept near the range -π to π, fades in, applies force and
 * speedScale to the velocity, scales size and counts down lifetime. isActive reports it alive
 * while lifetime is above zero. draw copies colour, angle and size onto the sprite centred on
 * position, so sprite must be set before draw.
 */
package com.norsalix.entity;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Particle extends Unit {
    public final Vector2 position = new Vector2();
    public final Vector2 velocity = new Vector2();
    public final Vector2 force = new Vector2();
    public final Vector2 size = new Vector2();
    public float angle = 0.0f;
    public float angularVelocity = 0.0f;
    public int lifetime = 100;
    public float speedScale = 1.0f;
    public int fadeFrames = 0;
    public int shrinkFrames = 0;
    public int fadeTotal = 0;
    public int shrinkTotal = 0;
    public float alpha = 1.0f;
    public float growth = 1.0f;
    public float red = 1.0f;
    public float green = 1.0f;
    public float blue = 1.0f;
    public Sprite sprite;
    
    public Particle() {
    }
    
    /**
     * Each counter is stored twice: the frames value counts down while the total stays fixed as
     * the ratio's denominator.
     */
    public Particle(int fade, int shrink) {
        fadeFrames = fade;
        fadeTotal = fade;
        shrinkFrames = shrink;
        shrinkTotal = shrink;
    }
    
    @Override
    public void update() {
        position.add(velocity);
        angle += angularVelocity;
        // Wraps once per step. Example: an angle of 3.3 becomes 3.3 − 6.283 ≈ −2.983.
        if (angle > Math.PI) {
            angle = (float)(angle - 2.0 * Math.PI);
        }
        if (angle < -Math.PI) {
            angle = (float)(angle + 2.0 * Math.PI);
        }
        if (fadeFrames > 0) {
            // Fade-in example with fadeTotal 10: alpha goes 0, 0.1, … 0.9 as fadeFrames counts
            // from 10 to 1, then stays at 1.0.
            alpha = 1.0f - ((float)(fadeFrames) / fadeTotal);
            fadeFrames--;
        } else {
            alpha = 1.0f;
        }
        // Runs once lifetime has fallen to shrinkFrames and overrides the fade alpha. Example with
        // shrinkTotal and lifetime both 20: alpha steps 1.0, 0.95, … 0.05, then lifetime reaches 0
        // and the particle goes inactive.
        if (shrinkFrames >= lifetime) {
            if (shrinkFrames > 0) {
                alpha = ((float)(shrinkFrames) / shrinkTotal);
                shrinkFrames--;
            } else {
                alpha = 0.0f;
            }
        }
        if (lifetime > 0) {
            lifetime--;
        }
        velocity.add(force);
        velocity.scl(speedScale);
        // transform.second gets the velocity after force and damping, whereas position moved by
        // the previous frame's velocity.
        transform.second.add(velocity);
        size.scl(growth);
    }
    
    @Override
    public boolean isActive() {
        return lifetime > 0;
    }
    
    public void draw(SpriteBatch batch) {
        sprite.setColor(red, green, blue, alpha);
        // 57.295776 is 180/π, which converts the radian angle to the degrees the sprite expects.
        sprite.setRotation(angle * 57.295776F);
        sprite.setBounds(position.x - (size.x * 0.5f), position.y - (size.y * 0.5f), size.x, size.y);
        // The origin is set after setBounds so that rotation pivots on the particle's centre.
        sprite.setOrigin(sprite.getWidth() * 0.5f, sprite.getHeight() * 0.5f);
        sprite.draw(batch);
    }
}
