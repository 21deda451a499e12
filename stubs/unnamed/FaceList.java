// Stand-in for the face engine's list of found faces (filled by FaceDetector.setFaceList).
package unnamed;

import java.util.ArrayList;

public class FaceList extends ArrayList<FaceRect> {
}
