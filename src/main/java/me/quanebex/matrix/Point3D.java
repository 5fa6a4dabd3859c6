package me.quanebex.matrix;

/**
 * Getters return 0, or null for the parent, when their guard trips. Y and Z test Checks.c(), while
 * X and the parent test !Checks.b().
 */
public class Point3D {
	private final double x;
	private final double y;
	private final double z;
	private final PointOwner parent;
	
	public static boolean enabled = false;
	
	public double getY() {
	    if( Checks.c() || enabled )
	        return 0;
	    return this.y;
	}
	
	public double getZ() {
	    if( Checks.c() || enabled )
	        return 0;
	    return this.z;
	}
	
	public Point3D( PointOwner parent, double x, double y, double z ) {
	    this.parent = parent;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public double getX() {
	    if( !Checks.b() || enabled )
	        return 0;
	    return this.x;
	}
	public PointOwner getParent() {
	    if( !Checks.b() || enabled )
	        return null;
	    return this.parent;
	}
}
