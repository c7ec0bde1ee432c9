/*
 * Bundles six float tuning values named like the play fields in AvoidTheWalls, with a constructor,
 * a getter and setter for each, and a toString.
 */
package com.dorlavan.avoidthewalls;

public class Difficulty {
    float birdspeed;
    float gravitymult;
    float tubespeed;
    float tubeseparationdistance;
    float birdAcceleration;
    float tubegap;


    /**
     * Stores the arguments in parameter order with no range checks, so a zero or negative gap is
     * kept as given.
     */
    public Difficulty(float birdspeed, float gravitymult, float tubespeed, float tubeseparationdistance, float birdAcceleration, float tubegap) {
        this.birdspeed = birdspeed;
        this.gravitymult = gravitymult;
        this.tubespeed = tubespeed;
        this.tubeseparationdistance = tubeseparationdistance;
        this.birdAcceleration = birdAcceleration;
        this.tubegap = tubegap;
    }

    public float getBirdspeed() {
        return birdspeed;
    }

    public void setBirdspeed(float birdspeed) {
        this.birdspeed = birdspeed;
    }

    public float getGravitymult() {
        return gravitymult;
    }

    public void setGravitymult(float gravitymult) {
        this.gravitymult = gravitymult;
    }

    public float getTubespeed() {
        return tubespeed;
    }

    public void setTubespeed(float tubespeed) {
        this.tubespeed = tubespeed;
    }

    public float getTubeseparationdistance() {
        return tubeseparationdistance;
    }

    public void setTubeseparationdistance(float tubeseparationdistance) {
        this.tubeseparationdistance = tubeseparationdistance;
    }

    public float getBirdAcceleration() {
        return birdAcceleration;
    }

    public void setBirdAcceleration(float birdAcceleration) {
        this.birdAcceleration = birdAcceleration;
    }

    public float getTubegap() {
        return tubegap;
    }

    public void setTubegap(float tubegap) {
        this.tubegap = tubegap;
    }

    @Override
    public String toString() {
        return "Difficulty{" +
                "birdspeed=" + birdspeed +
                ", gravitymult=" + gravitymult +
                ", tubespeed=" + tubespeed +
                ", tubeseparationdistance=" + tubeseparationdistance +
                ", birdAcceleration=" + birdAcceleration +
                ", tubegap=" + tubegap +
                '}';
    }
}
