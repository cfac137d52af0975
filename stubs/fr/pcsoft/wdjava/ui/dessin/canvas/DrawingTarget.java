// Stand-in for the runtime's drawing target: what a canvas draws on.
package fr.pcsoft.wdjava.ui.dessin.canvas;

public interface DrawingTarget
{
}
