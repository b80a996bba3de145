/*
 * Declares the contract for a face classifier: recognizeImage turns a bitmap into a list of
 * Recognition results, register stores a named Recognition that getRegisteredFaces returns in a
 * map keyed by name, calcEmbeddings yields a Recognition for a cropped bitmap, and clearEmbeddings
 * empties the stored data. Recognition carries the result fields, and its extra slot holds the
 * embedding matrix that getEmbeddings reads.
 */
package com.garbezo.openitem_facial_sdk.lib.classifier;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public interface SimilarityClassifier
{
  public static final String TAG = "SimilarityClassifier";

  /**
   * A result record: id, distance and location are fixed at construction, while title, color and
   * extra stay mutable, with color and extra starting as null.
   */
  class Recognition
  {
    // A unique identifier for what has been recognized. Specific to the class, not the instance of
    // the object.
    private final String id;

    private String title;

    public void setExtra( Object extra )
    {
      this.extra = extra;
    }

    // Optional, can be null
    // used for Similarity
    private final Float distance;

    // Optional location within the source image for the location of the recognized object.
    private final RectF location;

    private Integer color;

    private Object extra;

    public Recognition( final String id, final String title, final Float distance, final RectF location )
    {
      this.id = id;
      this.title = title;
      this.distance = distance;
      this.location = location;
      this.color = null;
      this.extra = null;
    }

    public void setColor( Integer color )
    {
      this.color = color;
    }

    public String getId()
    {
      return id;
    }

    public String getTitle()
    {
      return title;
    }

    public void setTitle( String title )
    {
      this.title = title;
    }


    public Float getDistance()
    {
      return distance;
    }

    /**
     * When extra is set it must be a float[][] with at least one row, because the cast and the
     * row-0 read would otherwise throw. When extra is null this returns an empty array.
     */
    public float[] getEmbeddings()
    {
      if ( this.getExtra() != null)
      {
        float[][] res = ( float[][] ) this.getExtra();
        return res[ 0 ];
      }
      return new float[0];
    }

    @Override
    public String toString()
    {
      // Each part is added only when non-null and ends in a space, which trim removes at the end.
      String resultString = "";
      if ( id != null )
      {
        resultString += "[" + id + "] ";
      }

      if ( title != null )
      {
        resultString += title + " ";
      }

      if ( distance != null )
      {
        // Distance is shown as a percentage with one decimal, so 0.123f prints as (12.3%), with
        // the decimal separator taken from the default locale.
        resultString += String.format(Locale.getDefault(), "(%.1f%%) ", distance * 100.0f );
      }

      if ( location != null )
      {
        resultString += location + " ";
      }

      return resultString.trim();
    }

    public Integer getColor()
    {
      return color;
    }

    public Object getExtra()
    {
      return extra;
    }
  }

  List< Recognition > recognizeImage( Bitmap image, boolean storeExtra, float alpha );

  void register( String name, Recognition recognition );

  HashMap< String, Recognition > getRegisteredFaces();

  Recognition calcEmbeddings( Bitmap croppedBitmap );

  void clearEmbeddings();
}
