/*
 * Turns gradient fill models into Android shaders. The two static methods return a single
 * LinearGradient or RadialGradient. buildGradients fills four parallel slots with a shader and a
 * clipping triangle each, for the top, right, bottom and left of the box. Each method first
 * resolves the color stops in the same way: style-color stops take styleColorValue, no-color stops
 * stay transparent 0, and positions are scaled to 0..1 and then sorted. Tile modes map from
 * GradientTileMode to Shader.TileMode.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;

import com.lanrobex.office.powerpoint.model.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillStopValue;
import com.lanrobex.office.powerpoint.properties.GradientFill;
import com.lanrobex.office.powerpoint.properties.IntegerValue;
import com.lanrobex.office.powerpoint.properties.PatternFill;
import com.lanrobex.office.powerpoint.properties.types.FillPatternType;
import com.lanrobex.office.powerpoint.properties.types.GradientTileMode;

import java.util.Arrays;
import java.util.List;

public final class GradientBuilder
{
  /**
   * These slots are indexed 0 top, 1 right, 2 bottom, 3 left. They stay null until buildGradients
   * runs for a Shape or Rectangle pattern.
   */
  private Shader[] shaders = new Shader[4];
  private Path[] paths = new Path[4];

  public static Shader createLinearGradient(GradientFill gradientFill, ParagraphProperties paragraphProperties, float height, float width, ColorValue styleColorValue)
  {
    IntegerValue angleValue = gradientFill.getAngle();
    // The rotate-with-shape value is read but not used in the result.
    gradientFill.getRotateWithShape();
    List<ColorValue> colors = gradientFill.getColors();
    List<Integer> positions = gradientFill.getPositions();
    EnumProperty tileModeProperty = gradientFill.getTileMode();
      TileMode tileMode = null;
    // A tile-mode value other than the three handled here leaves tileMode null.
    switch ((GradientTileMode)tileModeProperty.getValue())
    {
    case Clamp:
      tileMode = TileMode.CLAMP;
      break;
    case Mirror:
      tileMode = TileMode.MIRROR;
      break;
    case Repeat:
      tileMode = TileMode.REPEAT;
      break;
    }
    // The raw angle is divided by 60000 to get degrees. For example, 2700000 becomes 45.
    double angle = angleValue.getValue() / 60000;
    int count = colors.size();
    GradientStop[] stops = new GradientStop[count];
    int[] stopColors = new int[count];
    float[] stopPositions = new float[count];
    for (int i = 0; i < count; i++)
    {
      // A style-color stop takes the caller's style color. If that is null, the stop keeps the
      // array default 0, which is transparent.
      if (((ColorValue)colors.get(i)).ofSystem(ColorValue.styleColor))
      {
        if (styleColorValue != null)
          stopColors[i] = styleColorValue.resolve(paragraphProperties);
      }
      else if (!((ColorValue)colors.get(i)).ofSystem(ColorValue.noColor))
      {
        stopColors[i] = ((ColorValue)colors.get(i)).resolve(paragraphProperties);
      }
      // Integer division by 1000 truncates before the float divide. For example, 50000 becomes 0.5
      // and 33333 becomes 0.33.
      stopPositions[i] = (((Integer)positions.get(i)).intValue() / 1000 / 100.0F);
      stops[i] = new GradientStop(stopColors[i], stopPositions[i]);
    }
    // Stops are sorted by position only, so the arrays handed to LinearGradient are in ascending
    // order with the colors still paired to their positions.
    Arrays.sort(stops);
    for (int i = 0; i < count; i++)
    {
      stopColors[i] = stops[i].getColor();
      stopPositions[i] = stops[i].getPosition();
    }
    // This is the angle of the box diagonal. For width 200 and height 100 it is atan(0.5), about
    // 26.57 degrees. Angles at least that steep, other than exactly vertical, use the
    // top-and-bottom branch below.
    double diagonal = Math.atan(height / width);
    double diagonalAngle = 180.0D * diagonal / 3.141592653589793D;
    float startX = 0.0F;
    float startY = 0.0F;
    float endX = 0.0F;
    float endY = 0.0F;
    // the angle is in degrees, Math.tan expects radians
    if (((angle >= diagonalAngle) && (angle < 90.0D)) || ((angle > 90.0D) && (angle <= 180.0D - diagonalAngle)) || ((angle >= 180.0D + diagonalAngle) && (angle < 270.0D)) || ((angle > 270.0D) && (angle <= 360.0D - diagonalAngle)))
    {
      if (angle >= 180.0D)
      {
        // Steep angles put the endpoints on the top and bottom edges. For width 200, height 100
        // and angle 45 (tan 1), the gradient runs from x = (200 - 100) / 2 = 50 at the top to x =
        // 150 at the bottom.
        startX = (float)((width * Math.tan(Math.toRadians(angle)) + height) / (2.0D * Math.tan(Math.toRadians(angle))));
        startY = 0.0F;
        endX = (float)((width * Math.tan(Math.toRadians(angle)) - height) / (2.0D * Math.tan(Math.toRadians(angle))));
        endY = height;
      }
      else if (angle < 180.0D)
      {
        startX = (float)((width * Math.tan(Math.toRadians(angle)) - height) / (2.0D * Math.tan(Math.toRadians(angle))));
        startY = 0.0F;
        endX = (float)((width * Math.tan(Math.toRadians(angle)) + height) / (2.0D * Math.tan(Math.toRadians(angle))));
        endY = height;
      }
    }
    else if ((angle == 90.0D) || (angle == 270.0D))
    {
      // Exactly 90 or 270 degrees gives a vertical line through the center, which avoids tan(90).
      startX = width / 2.0F;
      startY = 0.0F;
      endX = startX;
      endY = height;
    }
    else if ((angle == 0.0D) || (angle == 180.0D))
    {
      startX = 0.0F;
      startY = height / 2.0F;
      endX = width;
      endY = startY;
    }
    else if (angle >= 180.0D)
    {
      startX = 0.0F;
      // Shallow angles put the endpoints on the left and right edges. For width 200, height 100
      // and angle 10 (tan about 0.176), y runs from about 32.4 to 67.6.
      startY = (float)((width * Math.tan(Math.toRadians(angle)) + height) / 2.0D);
      endX = width;
      endY = (float)((-width * Math.tan(Math.toRadians(angle)) + height) / 2.0D);
    }
    else if (angle < 180.0D)
    {
      startX = 0.0F;
      startY = (float)((-width * Math.tan(Math.toRadians(angle)) + height) / 2.0D);
      endX = width;
      endY = (float)((width * Math.tan(Math.toRadians(angle)) + height) / 2.0D);
    }
      LinearGradient reversedGradient;
      // Angles of 180 or more swap the start and end points, so the gradient runs the opposite
      // way. A NaN angle passes neither test and returns null.
      if (angle >= 180.0D) {
        reversedGradient =
                new LinearGradient(endX, endY, startX, startY, stopColors, stopPositions, tileMode);
          return reversedGradient;
      }  else if (angle < 180.0D) {
        LinearGradient gradient =
                new LinearGradient(startX, startY, endX, endY, stopColors, stopPositions, tileMode);
          return gradient;
      }   else {
        return null;
      }
  }

  /**
   * Fills Android's 4x5 row-major ColorMatrix layout so that each color channel maps linearly from
   * the start color to the end color. For example, red' = red * (endRed - startRed) / 255 +
   * startRed, so input 0 gives the start value and input 255 gives the end value. Alpha passes
   * through unchanged through matrix[18].
   */
  public static float[] createColorMatrix(int startColor, int endColor)
  {
    int startRed = Color.red(startColor);
    int startGreen = Color.green(startColor);
    int startBlue = Color.blue(startColor);
    int endRed = Color.red(endColor);
    int endGreen = Color.green(endColor);
    int endBlue = Color.blue(endColor);
    float[] matrix = new float[20];
    matrix[0] = ((endRed - startRed) / 255.0F);
    matrix[1] = 0.0F;
    matrix[2] = 0.0F;
    matrix[3] = 0.0F;
    matrix[4] = startRed;
    matrix[5] = 0.0F;
    matrix[6] = ((endGreen - startGreen) / 255.0F);
    matrix[7] = 0.0F;
    matrix[8] = 0.0F;
    matrix[9] = startGreen;
    matrix[10] = 0.0F;
    matrix[11] = 0.0F;
    matrix[12] = ((endBlue - startBlue) / 255.0F);
    matrix[13] = 0.0F;
    matrix[14] = startBlue;
    matrix[15] = 0.0F;
    matrix[16] = 0.0F;
    matrix[17] = 0.0F;
    matrix[18] = 1.0F;
    matrix[19] = 0.0F;
    return matrix;
  }

  public static Shader createRadialGradient(PatternFill patternFill, ParagraphProperties paragraphProperties, float height, float width, ColorValue styleColorValue)
  {
    List<ColorValue> colors = patternFill.getColors();
    List<Integer> positions = patternFill.getPositions();
    EnumProperty tileModeProperty = patternFill.getTileMode();
    FillStopValue left = patternFill.getLeft();
    FillStopValue right = patternFill.getRight();
    FillStopValue top = patternFill.getTop();
    FillStopValue bottom = patternFill.getBottom();
    int count = colors.size();
    GradientStop[] stops = new GradientStop[count];
    int[] stopColors = new int[count];
    float[] stopPositions = new float[count];
    for (int i = 0; i < count; i++)
    {
      if (((ColorValue)colors.get(i)).ofSystem(ColorValue.styleColor))
      {
        if (styleColorValue != null)
          stopColors[i] = styleColorValue.resolve(paragraphProperties);
      }
      else if (!((ColorValue)colors.get(i)).ofSystem(ColorValue.noColor))
      {
        stopColors[i] = ((ColorValue)colors.get(i)).resolve(paragraphProperties);
      }
      stopPositions[i] = (((Integer)positions.get(i)).intValue() / 1000 / 100.0F);
      stops[i] = new GradientStop(stopColors[i], stopPositions[i]);
    }
    Arrays.sort(stops);
    for (int i = 0; i < count; i++)
    {
      stopColors[i] = stops[i].getColor();
      stopPositions[i] = stops[i].getPosition();
    }
    // The edge offsets are scaled by 1/100000. For example, 50000 becomes 0.5.
    float leftFraction = left.getValue() / 1000 / 100.0F;
    float rightFraction = right.getValue() / 1000 / 100.0F;
    float topFraction = top.getValue() / 1000 / 100.0F;
    float bottomFraction = bottom.getValue() / 1000 / 100.0F;
    // This reduces to (left - right + 1) * width / 2. With left and right both 50000 and width
    // 200, the center is at 100. With left 100000 and right 0, it is at the right edge.
    float centerX = ((leftFraction + 1.0F) * (width - 0.0F) + 0.0F + (width - (rightFraction + 1.0F) * (width - 0.0F))) / 2.0F;
    float centerY = ((topFraction + 1.0F) * (height - 0.0F) + 0.0F + (height - (bottomFraction + 1.0F) * (height - 0.0F))) / 2.0F;

      TileMode tileMode = null;
    switch ((GradientTileMode)tileModeProperty.getValue())
    {
    case Clamp:
      tileMode = TileMode.CLAMP;
      break;
    case Mirror:
      tileMode = TileMode.MIRROR;
      break;
    case Repeat:
      tileMode = TileMode.REPEAT;
      break;
    }
    // The radius is the distance to the farthest corner, so the last stop reaches every corner of
    // the box.
    float topLeftDistance = (float)Math.sqrt((centerX - 0.0F) * (centerX - 0.0F) + (centerY - 0.0F) * (centerY - 0.0F));
    float topRightDistance = (float)Math.sqrt((centerX - width) * (centerX - width) + (centerY - 0.0F) * (centerY - 0.0F));
    float bottomLeftDistance = (float)Math.sqrt((centerX - 0.0F) * (centerX - 0.0F) + (centerY - height) * (centerY - height));
    float bottomRightDistance = (float)Math.sqrt((centerX - width) * (centerX - width) + (centerY - height) * (centerY - height));
      return new RadialGradient(centerX, centerY,
            Math.max(Math.max(topLeftDistance, topRightDistance), Math.max(bottomLeftDistance, bottomRightDistance)), stopColors,
            stopPositions, tileMode);
  }

  /**
   * Returns null before buildGradients has filled the slot. An index outside 0..3 throws.
   */
  public final Path getPath(int index)
  {
    return this.paths[index];
  }

  /**
   * Builds the four shader slots and the four path slots, one pair per side. Each side gets a
   * linear gradient from the center out to that edge, drawn through a triangle formed by the edge
   * and the center. Pattern types other than Shape and Rectangle leave both arrays as they were.
   */
  public final void buildGradients(PatternFill patternFill, ParagraphProperties paragraphProperties, float height, float width, ColorValue styleColorValue)
  {
    List<ColorValue> colors = patternFill.getColors();
    List<Integer> positions = patternFill.getPositions();
    EnumProperty tileModeProperty = patternFill.getTileMode();
    EnumProperty patternTypeProperty = patternFill.getPatternType();
    FillPatternType patternType = (FillPatternType)patternTypeProperty.getValue();
    FillStopValue left = patternFill.getLeft();
    FillStopValue right = patternFill.getRight();
    FillStopValue top = patternFill.getTop();
    FillStopValue bottom = patternFill.getBottom();
    int count = colors.size();
    GradientStop[] stops = new GradientStop[count];
    int[] stopColors = new int[count];
    float[] stopPositions = new float[count];
    for (int i = 0; i < count; i++)
    {
      if (((ColorValue)colors.get(i)).ofSystem(ColorValue.styleColor))
      {
        if (styleColorValue != null)
          stopColors[i] = styleColorValue.resolve(paragraphProperties);
      }
      else if (!((ColorValue)colors.get(i)).ofSystem(ColorValue.noColor))
      {
        stopColors[i] = ((ColorValue)colors.get(i)).resolve(paragraphProperties);
      }
      stopPositions[i] = (((Integer)positions.get(i)).intValue() / 1000 / 100.0F);
      stops[i] = new GradientStop(stopColors[i], stopPositions[i]);
    }
    Arrays.sort(stops);
    for (int i = 0; i < count; i++)
    {
      stopColors[i] = stops[i].getColor();
      stopPositions[i] = stops[i].getPosition();
    }
    float leftFraction = left.getValue() / 1000 / 100.0F;
    float rightFraction = right.getValue() / 1000 / 100.0F;
    float topFraction = top.getValue() / 1000 / 100.0F;
    float bottomFraction = bottom.getValue() / 1000 / 100.0F;
    float centerX = ((leftFraction + 1.0F) * (width - 0.0F) + 0.0F + (width - (rightFraction + 1.0F) * (width - 0.0F))) / 2.0F;
    float centerY = ((topFraction + 1.0F) * (height - 0.0F) + 0.0F + (height - (bottomFraction + 1.0F) * (height - 0.0F))) / 2.0F;

      TileMode tileMode = null;
    switch ((GradientTileMode)tileModeProperty.getValue())
    {
    case Clamp:
      tileMode = TileMode.CLAMP;
      break;
    case Mirror:
      tileMode = TileMode.MIRROR;
      break;
    case Repeat:
      tileMode = TileMode.REPEAT;
      break;
    }
      Shader topShader;
      Shader rightShader;
      Shader bottomShader;
      Shader leftShader;
      Path topPath;
      Path rightPath;
      Path bottomPath;
      Path leftPath;
    switch (patternType)
    {
    case Shape:
    case Rectangle:
    {
      // Each gradient starts at the center, so position 0 is at the center and position 1 is at
      // the edge it faces.
      topShader = new LinearGradient(centerX, centerY, centerX, 0.0F,
              stopColors, stopPositions, tileMode);
      rightShader = new LinearGradient(centerX, centerY, width,
              centerY, stopColors, stopPositions, tileMode);
      bottomShader = new LinearGradient(centerX, centerY, centerX,
              height, stopColors, stopPositions, tileMode);
      leftShader = new LinearGradient(centerX, centerY, 0.0F,
              centerY, stopColors, stopPositions, tileMode);
      this.shaders[0] = topShader;
      this.shaders[1] = rightShader;
      this.shaders[2] = bottomShader;
      this.shaders[3] = leftShader;
      // The four triangles share the center point and together cover the whole box. For example,
      // the top triangle is (0,0), the center, and (width,0).
      RectF bounds = new RectF(0.0F, 0.0F, width, height);
      PointF center = new PointF(centerX, centerY);
      topPath = new Path();
      topPath.moveTo(bounds.left, bounds.top);
      topPath.lineTo(center.x, center.y);
      topPath.lineTo(bounds.right, bounds.top);
      topPath.close();
      rightPath = new Path();
      rightPath.moveTo(bounds.right, bounds.top);
      rightPath.lineTo(center.x, center.y);
      rightPath.lineTo(bounds.right, bounds.bottom);
      rightPath.close();
      bottomPath = new Path();
      bottomPath.moveTo(bounds.right, bounds.bottom);
      bottomPath.lineTo(center.x, center.y);
      bottomPath.lineTo(bounds.left, bounds.bottom);
      bottomPath.close();
      leftPath = new Path();
      leftPath.moveTo(bounds.left, bounds.bottom);
      leftPath.lineTo(center.x, center.y);
      leftPath.lineTo(bounds.left, bounds.top);
      leftPath.close();
      // The paths array is replaced with a new one, while shaders are written into the existing
      // array. An array taken earlier from getPaths will not see the new paths.
      this.paths = new Path[] { topPath, rightPath, bottomPath, leftPath };
    }
    }
  }

  public final Path[] getPaths()
  {
    // Both getters return the internal arrays themselves, so writes to them change this builder's
    // state.
    return this.paths;
  }

  public final Shader getShader(int index)
  {
    return this.shaders[index];
  }

  public final Shader[] getShaders()
  {
    return this.shaders;
  }
}
