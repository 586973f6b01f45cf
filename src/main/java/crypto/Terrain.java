/*
 * Builds a random side-view landscape once, at construction. A midpoint-displaced heightmap is
 * shifted until its open area matches groundFraction, rendered into a Terrain2 map, topped with
 * grass, and dotted with houses and trees. After generation the heightmap is not changed again:
 * in-game damage goes straight to the Terrain2 pixels through the carve helpers, and getCell reads
 * those pixels back.
 */
package crypto;

import android.graphics.Bitmap;

public final class Terrain
{
    public          int    height;
    public          int    width;
    private         int[]  heights;
    /**
     * Target share of the level's cells counted as empty by countEmptyCells; it must lie strictly
     * between 0 and 1.
     */
    private final double   groundFraction;
    public        Terrain2 terrainMap;
    
    /**
     * Divisor for midpoint displacement; it is overwritten from params before midpointDisplace
     * runs.
     */
    private int roughness = -100;
    
    int[] grassPalette = AssetManager.getInstance().grassColors;
    int[] basePalette = AssetManager.getInstance().baseColors;
    
    public Terrain(final int width, final int height, double groundFraction)
    {
        this.height = height;
        this.width = width;
        this.groundFraction = groundFraction;
        terrainMap = new Terrain2(width, height);
        
        // The check runs after terrainMap is allocated, so a bad fraction still creates the map
        // before throwing.
        if (groundFraction <= 0 || groundFraction >= 1)
            throw new RuntimeException("Fraction ground must be between 0 and 1!");
        
        generateHillyTerrain();
        
        terrainMap.rebuildComposite();
    }
    
    private final void generateHillyTerrain()
    {
        long interval = 0;
        
        // Seeds come from the band between roof and floor: height 500 gives a roof of 400 and a
        // floor of 475.
        int roof = (this.height * 4) / 5;
        int floor = roof + ((this.height - roof) * 3) / 4;
        
        // Generate terrain
        long start = (Logger.timingEnabled) ? TimingLogger.now() : 0;
        
        long hillsStart;
        if (Logger.timingEnabled) hillsStart = TimingLogger.now();
        else hillsStart = 0;
        
        TerrainParams params = new TerrainParams(this);
        
        // Larger roughness values divide the displacement more, so 25 gives the smoothest hills
        // and 1 the roughest.
        switch (RandomUtil.nextInt(6))
        {
            case 0:
                params.roughness = 1;
                break;
            case 1:
                params.roughness = 2;
                break;
            case 2:
                params.roughness = 4;
                break;
            case 3:
                params.roughness = 6;
                break;
            case 4:
                params.roughness = 8;
                break;
            case 5:
                params.roughness = 25;
                break;
            default:
                break;
        }
        
        params.houseSpacing = randomScale();
        params.treeSpacing = randomScale();
        
        // Roughness 1 is the roughest terrain, so it gets wider spacing.
        if (params.roughness == 1)
        {
            params.houseSpacing += 100;
            params.treeSpacing += 50;
        }
        
        // The tree spacing always ends up fixed
        params.treeSpacing = 50;
        // Tree spacing is overridden here whatever randomScale returned, so only houseSpacing stays
        // random.
        params.treeSpacing = 50;
        
        if (Logger.timingEnabled) interval = TimingLogger.now();
        
        // Fails for very short levels: height 5 gives a roof of 4 and a floor of 4.
        if (floor <= roof) throw new RuntimeException("lowestTerrain must be greater than highestTerrain");
        
        heights = new int[width];
        
        // Seed values
        heights[0] = RandomUtil.nextInt(floor - roof) + roof;
        // Both ends need values before midpointDisplace can fill the columns between them.
        heights[width - 1] = roof + RandomUtil.nextInt(floor - roof);
        
        roughness = params.roughness;
        
        if (Logger.timingEnabled) interval = TimingLogger.logTiming(interval, "generate terrain - generateHillyTerrain - init", 10001);
        
        midpointDisplace(0, width - 1);
        
        if (Logger.timingEnabled) interval = TimingLogger.logTiming(interval, "generate terrain - generateHillyTerrain - heightmap", 10002);
        
        // Must follow midpointDisplace and precede generateFromHeightmap, since it shifts the
        // finished heights that the map is built from.
        balanceHeights();
        
        if (Logger.timingEnabled) interval = TimingLogger.logTiming(interval, "generate terrain - generateHillyTerrain - liftlower", 10003);
        
        terrainMap.generateFromHeightmap(heights);
        
        if (Logger.timingEnabled) interval = TimingLogger.logTiming(interval, "generate terrain - generateHillyTerrain - image", 10004);
        
        // Grass and buildings are drawn on top of the map built from heights, so this order must
        // stay.
        paintGrass();
        
        if (Logger.timingEnabled) interval = TimingLogger.logTiming(interval, "generate terrain - generateHillyTerrain - grass", 10005);
        
        placeBuildings(params.treeSpacing, params.houseSpacing);
        
        if (Logger.timingEnabled) TimingLogger.logTiming(interval, "generate terrain - generateHillyTerrain - houses,trees", 10006);
        
        if (Logger.timingEnabled) hillsStart = TimingLogger.logTiming(hillsStart, "Generate terrain - Generate hills, houses and trees", 0.1);
        
        for (int i = 0; i < this.height; i++)
        {
            terrainMap.computeHighestTerrain();
        }
        
        if (Logger.timingEnabled) TimingLogger.logTiming(hillsStart, "Generate terrain - compute Highest", 0.2);
        
        if (Logger.timingEnabled) TimingLogger.logTiming(start, "Generated terrain", 0.4);
    }
    
    private static int randomScale()
    {
        // Each of 50, 300 and 2000 comes up one time in three; the throw is unreachable while
        // nextInt stays below its bound.
        switch (RandomUtil.nextInt(3))
        {
            case 0:
                return 50;
            case 1:
                return 300;
            case 2:
                return 2000;
        }
        throw new RuntimeException("invalid case");
    }
    
    public final void addGlow(int x, int y)
    {
        terrainMap.carveCircle(x, y, (int) (8 * Renderer.getScale()), Terrain2.CARVE_HIGHLIGHT, false);
        // The inner radius is (int)(8s) - (int)(3s): at scale 2 that is 16 - 6 = 10, carved inside
        // the radius-16 highlight, which leaves a highlighted ring.
        terrainMap.carveCircle(x, y, (int) (8 * Renderer.getScale()) - (int) (3 * Renderer.getScale()), Terrain2.CARVE_BLOW_AWAY, false);
    }
    
    /**
     * Fallout spreads: the ground around a fallout pixel turns to fallout too.
     */
    public final void addUranium(int x, int y)
    {
        // Only a highlight circle of radius 2*scale is carved here.
        terrainMap.carveCircle(x, y, (int) (2 * Renderer.getScale()), Terrain2.CARVE_HIGHLIGHT, false);
    }
    
    private void placeBuildings(int spaceBetweenTrees, int spaceBetweenHouses)
    {
        int buildingRandomPosition = 100;
        int placementMax = width - buildingRandomPosition;
        
        int placementStart = 100;
        
        // Placement runs from x 100 to width - 100, and each kind starts at a random offset within
        // its spacing.
        int nextHouse = placementStart + RandomUtil.nextInt(spaceBetweenHouses);
        int nextTree = placementStart + RandomUtil.nextInt(spaceBetweenTrees);
        
        // Stops as soon as either cursor passes the end, so the other kind stops too.
        while ((nextHouse < placementMax) && (nextTree < placementMax))
        {
            int placed;
            // Whichever cursor is further left is placed next; its width is added to both cursors,
            // so the two kinds never overlap.
            if (nextHouse < nextTree)
            {
                // ---- BUILDING ----
                
                // Create house
                int floors = RandomUtil.nextInt(3); // Number of floors in this building
                
                // floors of 0 to 2 are extra storeys above the ground floor. createBuilding
                // returns 0 when the house would not fit, and then only the random spacing
                // advances the cursor.
                placed = createBuilding(nextHouse, floors);
                
                nextTree += placed; // Don't place trees on top of houses!
                
                nextHouse += placed;
                nextHouse += RandomUtil.nextInt(spaceBetweenHouses);
            }
            else
            {
                // ---- TREE ----
                
                placed = createTree(nextTree);
                
                nextTree += placed;
                nextTree += RandomUtil.nextInt(spaceBetweenTrees);
                
                nextHouse += placed; // Don't place houses on top of trees!
            }
        }
    }
    
    private void balanceHeights()
    {
        // Example: width 100, height 500 and fraction 0.5 need 25000 counted cells, an average of
        // 250 per column.
        double minSpace = groundFraction * width * height;
        if (countEmptyCells() < minSpace)
        {
            // Each pass shifts every column by one and recounts, changing the count by at most
            // width. The loop ends at the first count on the far side of the target, so it may
            // overshoot by less than one pass.
            while (countEmptyCells() < minSpace)
                // Lift
                for (int i = 0; i < heights.length; i++)
                    heights[i]--;
        }
        else
        {
            while (countEmptyCells() > minSpace)
                // Lower
                for (int i = 0; i < heights.length; i++)
                    heights[i]++;
        }
    }
    
    private int countEmptyCells()
    {
        // Counts height - heights[i] per column, clamped to 0..height: a value of 0 or less counts
        // the whole column, and a value above height counts nothing.
        int emptyCells = 0;
        for (int i = 0; i < heights.length; i++)
            if (heights[i] <= 0)
                emptyCells += height;
            else if (heights[i] > height) emptyCells += 0;
            else emptyCells += height - heights[i];
        
        return emptyCells;
    }
    
    private void paintGrass()
    {
        int grassThickness = 6;
        
        int[] hvalue = heights;
        int[] palette = grassPalette;
        int h = height;
        Terrain2 map = terrainMap;
        
        // Paints the six rows just above each column's surface value, heights[i]-1 down to
        // heights[i]-6, each with a random palette colour; rows outside the map are skipped.
        for (int i = 0; i < hvalue.length; i++)
        {
            for (int j = 1; j < 1 + grassThickness; j++)
            {
                int yCoord = hvalue[i] - j;
                
                if (yCoord < 0 || yCoord >= h) continue;
                
                map.setPixel(i, yCoord, palette[RandomUtil.nextInt(palette.length)]);
            }
        }
    }
    
    /**
     * Fills heights strictly between a and b, recursing on the left half and looping on the right.
     * Precondition: heights[a] and heights[b] are set, and roughness is nonzero.
     */
    private void midpointDisplace(int a, int b)
    {
        while (a + 1 < b)
        {
            // Midpoint displacement
            int next = ((a + b) / 2);
            // Example: a 0, b 100, ends 400 and 460, roughness 4: column 50 gets 430 plus (0..99 -
            // 50)/4, which is -12..12.
            heights[next] = (heights[a] + heights[b]) / 2 + ((RandomUtil.nextInt((b - a)) - (b - a) / 2) / (roughness));
            midpointDisplace(a, next);
            a = next;
        }
    }
    
    private int createTree(int xCoord)
    {
        // Trees have a random size
        Bitmap treeImage = AssetManager.getInstance().getTreeBitmap();
        
        long start = 0;
        if (Logger.timingEnabled) start = TimingLogger.now();
        
        float treeScale = 0.5f - 0.1f * RandomUtil.nextFloat();
        
        int treeWidth = (int) (treeImage.getWidth() * treeScale);
        
        int centerOfTrunk = treeWidth / 2;
        
        // The trunk footprint is 90*treeScale pixels wide, centered on the middle of the scaled
        // image.
        int leftTreeOffset = xCoord + centerOfTrunk - (int) (90 * treeScale) / 2;
        int rightTreeOffset = xCoord + centerOfTrunk + (int) (90 * treeScale) / 2;
        
        // Trees whose footprint reaches the right edge are skipped, but they still return their
        // width.
        if (rightTreeOffset < width)
        {
            int lowestTerrainAtThisTree = heights[leftTreeOffset];
            int highestTerrainAtThisTree = lowestTerrainAtThisTree;
            
            for (int i = leftTreeOffset + 1; i < rightTreeOffset; i++)
            {
                if (heights[i] < lowestTerrainAtThisTree) lowestTerrainAtThisTree = heights[i];
                if (heights[i] > highestTerrainAtThisTree) highestTerrainAtThisTree = heights[i];
            }
            
            highestTerrainAtThisTree -= 6; // For plants; this is to offset for grass
            
            // The image top sits its scaled height above that base, sunk by 20*treeScale, and is
            // clamped to at most this.height.
            int groundAtThisTree = Math.min((int) (highestTerrainAtThisTree - treeImage.getHeight() * treeScale + (20 * treeScale)), this.height);
            
            terrainMap.drawBitmapScaled(treeImage, treeScale, xCoord, groundAtThisTree);
        }
        
        if (Logger.timingEnabled) TimingLogger.logTiming(start, "generate terrain - createTree", 10011);
        
        return treeWidth;
    }
    
    private int createBuilding(int xCoord, int floors)
    {
        long start = (Logger.timingEnabled) ? TimingLogger.now() : 0;
        
        // houses have a fixed size
        Bitmap houseImage = AssetManager.getInstance().getHouseBitmap();
        int maxFloorWidth = houseImage.getWidth();
        int maxFloorHeight = houseImage.getHeight();
        
        int floorWidthRequired = 0;
        
        // A house with xCoord 0 or less, or one reaching the right edge, is not drawn, and 0 is
        // returned.
        if ((xCoord > 0) && (xCoord + maxFloorWidth < width))
        {
            // Flatten the lowest part of the terrain
            int lowestTerrainAtThisFloor = xCoord;
            for (int i = xCoord; i < xCoord + maxFloorWidth; i++)
            {
                // Picks the column with the smallest heights value across the house width.
                if (heights[i] < heights[lowestTerrainAtThisFloor]) lowestTerrainAtThisFloor = i;
            }
            
            // 6 is the thickness of the grass layer
            int groundAtTheseFloors = Math.min(heights[lowestTerrainAtThisFloor] - 6 - 1, this.height - 2);
            
            // Calls fillWithPalette with the base palette across the house width at that y, before
            // the ground floor is drawn on it.
            this.terrainMap.fillWithPalette(xCoord, groundAtTheseFloors, maxFloorWidth, basePalette);
            
            groundAtTheseFloors -= maxFloorHeight;
            
            terrainMap.drawBitmapScaled(houseImage, 1, xCoord, groundAtTheseFloors);
            
            // Fewer floors if the building would reach above the top third
            int roofY = groundAtTheseFloors - (floors * maxFloorHeight);
            
            // Drops storeys while the roof would be above a third of the height, but never below
            // 1; a value of 0 stays 0. Example: height 600, ground 300, storey 60, floors 2: the
            // roof at 180 is above 200, so 1 storey is kept and the roof ends at 240.
            while (floors > 1 && roofY < this.height * 0.33333334f)
            {
                floors--;
                roofY = groundAtTheseFloors - (floors * maxFloorHeight);
            }
            
            // draw additional floors
            for (int i = 0; i < floors; i++)
            {
                groundAtTheseFloors -= maxFloorHeight;
                terrainMap.drawBitmapScaled(houseImage, 1, xCoord, groundAtTheseFloors);
            }
            
            if (Logger.timingEnabled) start = TimingLogger.logTiming(start, "generate terrain - createHouse", 10010);
            
            floorWidthRequired = houseImage.getWidth();
        }
        
        return floorWidthRequired;
    }
    
    public final void blowAwayTerrain(int x, int y, int radius)
    {
        // Value 1 (blow away) clears the circle and the patches it cuts loose; darkenTerrain
        // darkens the ground with value 0.
        terrainMap.carveCircle(x, y, radius, Terrain2.CARVE_BLOW_AWAY, true);
    }
    
    public final void darkenTerrain(int x, int y, int radius)
    {
        terrainMap.carveCircle(x, y, radius, Terrain2.CARVE_ANTIALIAS, false);
    }
    
    // Returns -1 outside the terrain
    public final int getCell(int x, int y)
    {
        return x < width && y < height && x >= 0 && y >= 0 ? terrainMap.getPixel(x, y) : -1;
    }
}
