/*
 * Holds a float point and a link to the next vertex.
 */
package com.prirotia.client.widget.ratingstar;

class VertexF {
    public float x;
    public float y;
    public VertexF next;

    public VertexF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public VertexF() {
    }
}
