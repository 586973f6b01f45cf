/*
 * Spawns centered on a point, with its bottom row at startY, and collides along that bottom edge.
 * For its first 20 updates it steers toward the first overlapping target: ground objects for
 * Missile2, buildings otherwise. When not steering it sinks 2 per tick. Every tick each
 * overlapping soldier is passed to onHit, and leaving the level sideways or through the bottom
 * stops it.
 */
package crypto;

import dk.bridarel.airattack.game.Game;

import java.util.List;

/**
 * Moves towards the first colliding ground object if any, otherwise it goes downwards
 * until it reaches the bottom
 */
public abstract class Seeker extends PhysicalObject
{
    private int ticksLeft;
    private final PointF[] bottomEdge = {new PointF(), new PointF()};
    
    public final void init(Terrain terrain, float startX, float startY, Game game,
            int length, int size)
    {
        // Custom size
        initialize(terrain, startX - length / 2, startY - size + 1f, false, game, 10, 1f, 1f);
        setSize(length, size);
        
        speed = game.getScale() * 10f;
        
        bottomEdge[0].setXY(0, size - 1);
        bottomEdge[1].setXY(length, size - 1);
        setPoints(bottomEdge);
        
        // Only the first 20 updates may steer; after that it just falls.
        ticksLeft = 20;
    }
    
    @Override
    public void update()
    {
        boolean attractedToObject = false;
        
        if (ticksLeft-- > 0)
        {
            List<? extends PhysicalObject> collisions;
            
            if (this instanceof Missile2)
                collisions = game.getGroundCollisions(this);
            else
                collisions = game.getBuildingCollisions(this);
                
            if (collisions.size() > 0)
            {
                // Assumes the first collision is a Seeker; any other type would fail this cast.
                Seeker target = (Seeker) collisions.get(0);
                float xDist = target.getCenterX() - getCenterX();
                float yDist = target.getCenterY() - getCenterY();
                float additionalRandomOffset = (RandomUtil.nextFloat() - 0.5f);
                
                PointF point = RandomUtil.normalize(xDist, yDist);
                // normalize returns length 2, so the x step is up to 4 plus the jitter, and y
                // receives the jitter negated.
                xDist = point.x * 2 + additionalRandomOffset;
                yDist = point.y - additionalRandomOffset;
                
                if (moveHorizontal(xDist) == 0)
                {
                    // When blocked sideways, it climbs one unit instead.
                    moveVertical(-1);
                }
                else
                {
                    moveVertical(yDist);
                }
                attractedToObject = true;
            }
        }
        
        // Check for collisions with soldiers
        List<Diver> soldiers = game.getSoldierCollisions(this);
        for (int i = 0, n = soldiers.size(); i < n; i++)
        {
            onHit(soldiers.get(i));
        }
        
        if (!(attractedToObject))
        {
            switch (moveVertical(2))
            {
                case 1:
                    setStopped(true);
                    break;
                default:
            }
        }
        
        if (getCenterX() <= 0 || getCenterX() >= level.width || getCenterY() > level.height)
            setStopped(true);
    }
    
    abstract void onHit(Diver soldier);
}
