/*
 * Models one avatar picture: a name, an image resource, a closed image, a closed title and an
 * unlock condition, plus an integer open status. The adapter uses isOpen to decide which image and
 * texts a page shows. Identity rests on imageName alone: equals and hashCode both use only that
 * field, so two pictures with the same name count as equal even if their other fields differ.
 */
package alex.mo.schoolquestions.pager;

import java.util.Objects;

public class Picture {

    private String imageName;
    private int imageId;
    /**
     * Only the value 1 means open; any other value, including the default 0, means closed.
     */
    private int openStatus;
    private int closeImageId;
    private String closeName;
    private String openCondition;

    /**
     * Leaves openStatus at 0, so a picture built this way reports isOpen as false, and its
     * closed-state fields stay null or 0.
     */
    public Picture(String imageName, int imageId) {
        this.imageName = imageName;
        this.imageId = imageId;
    }

    public Picture(String imageName, int imageId, int openStatus, int closeImageId, String closeName, String openCondition) {
        this.imageName = imageName;
        this.imageId = imageId;
        this.openStatus = openStatus;
        this.closeImageId = closeImageId;
        this.closeName = closeName;
        this.openCondition = openCondition;
    }

    public String getImageName() {
        return imageName;
    }

    public int getImageId() {
        return imageId;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public int getCloseImageId() {
        return closeImageId;
    }

    public void setCloseImageId(int closeImageId) {
        this.closeImageId = closeImageId;
    }

    public String getCloseName() {
        return closeName;
    }

    public void setCloseName(String closeName) {
        this.closeName = closeName;
    }

    public String getOpenCondition() {
        return openCondition;
    }

    public void setOpenCondition(String openCondition) {
        this.openCondition = openCondition;
    }

    public boolean isOpen() {
        return openStatus == 1;
    }

    @Override
    public String toString() {
        return "\nimageName = " + imageName;
    }

    /**
     * Compares by imageName only, using Objects.equals, so two null names are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Picture avatar = (Picture) o;
        return Objects.equals(imageName, avatar.imageName);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal pictures land in the same
        // hash bucket.
        return Objects.hash(imageName);
    }
}
