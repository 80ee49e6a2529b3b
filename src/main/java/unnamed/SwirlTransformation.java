package unnamed;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.GPUImageSwirlFilter;

/**
 * Transform the image by using GPUImageSwirlFilter
 */
public class SwirlTransformation extends GpuFilterTransformation {

    public float radius;
    public float angle;
    public PointF center;

    /**
     * Instantiates a new Swirl filter transformation with radius 0.5, angle 1.0 and center (0.5, 0.5).
     */
    public SwirlTransformation() {
        this(0.5f, 1.0f, new PointF(0.5f, 0.5f));
    }

    /**
     * Instantiates a new Swirl filter transformation with specified values.
     *
     * @param radius The radius of the distortion
     * @param angle  The amount of distortion to apply
     * @param center The center of the image about which to twist
     */
    public SwirlTransformation(float radius, float angle, PointF center) {
        super(new GPUImageSwirlFilter());
        this.radius = radius;
        this.angle = angle;
        this.center = center;

        GPUImageSwirlFilter swirlFilter = (GPUImageSwirlFilter) getFilter();
        swirlFilter.setRadius(this.radius);
        swirlFilter.setAngle(this.angle);
        swirlFilter.setCenter(this.center);
    }

    @Override
    public String getId() {
        return "SwirlFilterTransformation(radius=" + radius + ",angle=" +
                angle + ",center=" + center.toString() + ")";
    }
}
