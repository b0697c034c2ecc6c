/*
 * Methods a preview panel calls on its host to paint the image into a given Graphics2D and to read
 * image and visible sizes, scale percent, crop offset and crop state, viewport, project and
 * readiness.
 */
package app.ui;

import com.intellij.openapi.project.Project;

import java.awt.Graphics2D;

import javax.swing.JViewport;

/**
 * Interface representing the API necessary to internally
 * use a preview panel.
 */
public interface PreviewHost {
  
  public void paintPreview(Graphics2D g2);
  
  public int getImageWidth();
  
  public int getImageHeight();
  
  public int getScalePercent();
  
  public JViewport getViewport();
  
  public Project getProject();
  
  public int getCropOffset();
  
  public boolean isCropEnabled();
  
  public int getVisibleWidth();
  
  public int getVisibleHeight();
  
  public boolean isReady();
  
}
