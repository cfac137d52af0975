// Stand-in for the runtime's drawing element: a target a canvas can draw on.
package fr.pcsoft.wdjava.ui.dessin.render;

import fr.pcsoft.wdjava.ui.dessin.canvas.DrawingTarget;

public interface DrawingElement extends DrawingTarget
{
}
