/*
 * Package-private contract between the touch-handling surface view and its renderer.
 * LessonSixGLSurfaceView casts the renderer it is given to this type. It then forwards drag
 * positions, pinch distances and field-of-view refreshes through it and reads the current field of
 * view back.
 */
package com.ixvivio.newstartmap;

interface Action {

    /**
     * The shown caller passes PRESS (1) to open a drag, MotionEvent.ACTION_MOVE for each step and
     * 3 to close it; velocities are nonzero only on finger lift.
     */
    void setDelta(float x, float y, int action, long startTime, double xVelocity, double yVelocity);

    void setNarrow(float distance, float centerX, float centerY);

    float getCurrentFov();

    void getCurrentFov2();

    void setConstellationsLine(Boolean check);

    void setSenser(float xRotation, float yRotation, float zRotation, float xSpeed, float ySpeed, float zSpeed, int celestialObjectShowCircleType);

    void setFov(Boolean onlyUpdateFov);

    void setEquatorLine(Boolean check);

    void setEcliptic(Boolean check);

    void setMeridian(Boolean check);

    void setAltazCoordinates(Boolean check);

    void setEquatorialGrid(Boolean check);

    void setConstellationsLable(Boolean check);

    void setConstellationsPicture(Boolean check);
    void setSenser(float xRotation, float yRotation, float zRotation, int celestialObjectShowCircleType);

    void setLandscapes(Boolean check);

    void setSenserMatrix(float[] mNewRotationMatrix, int celestialObjectShowCircleType);

    float getCurrentFov2X();

    float getCurrentFov2Y();
}
