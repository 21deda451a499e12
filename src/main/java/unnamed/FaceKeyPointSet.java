package unnamed;

import android.graphics.PointF;

/**
 * The key points of one face in image pixels: eyes (A, B), nose (C), mouth corners (D, E), chin
 * (F), forehead (H).
 */
public class FaceKeyPointSet {
    public PointF pointA, pointB, pointC, pointD, pointE, pointF, pointH;

    /**
     * Each point becomes a new PointF built from the coordinates, so moving a point here does not
     * change data's point objects.
     */
    public FaceKeyPointSet(FaceData data) {
        pointA = new PointF(data.getPointA().getX(), data.getPointA().getY());
        pointB = new PointF(data.getPointB().getX(), data.getPointB().getY());
        pointC = new PointF(data.getPointC().getX(), data.getPointC().getY());
        pointD = new PointF(data.getPointD().getX(), data.getPointD().getY());
        pointE = new PointF(data.getPointE().getX(), data.getPointE().getY());
        pointF = new PointF(data.getPointF().getX(), data.getPointF().getY());
        pointH = new PointF(data.getPointH().getX(), data.getPointH().getY());
    }
}
