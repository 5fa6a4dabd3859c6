package me.quanebex.matrix;

/**
 * Getters return 0, or null for the parent, when their guard trips. Y and Z test
 * Checks.isBlocked(), while X and the parent test !Checks.isAllowed().
 */
public class Point3D {
	private final double x;
	private final double y;
	private final double z;
	private final PointOwner parent;
	
	public static boolean enabled = false;
	
	public double getY() {
	    if( Checks.isBlocked() || enabled )
	        return 0;
	    return this.y;
	}
	
	public double getZ() {
	    if( Checks.isBlocked() || enabled )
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
	    if( !Checks.isAllowed() || enabled )
	        return 0;
	    return this.x;
	}
	public PointOwner getParent() {
	    if( !Checks.isAllowed() || enabled )
	        return null;
	    return this.parent;
	}
}
