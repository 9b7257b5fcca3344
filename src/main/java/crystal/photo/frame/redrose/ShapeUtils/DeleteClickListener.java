/*
 * Handles the delete button of a shape. Unless the shape is frozen, it detaches the shape from its
 * parent layout. It then drops the matching entry from the shared EditSession.shapeItems list,
 * matching each entry's index against the shape's view id.
 */
package crystal.photo.frame.redrose.ShapeUtils;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import crystal.photo.frame.redrose.utils.EditSession;

class DeleteClickListener implements View.OnClickListener
{
	final ShapeView shapeView;
	DeleteClickListener(ShapeView shapeView)
	{
		this.shapeView = shapeView;
	}

	@Override
	public void onClick(View view)
	{
		if (!shapeView.frozen)
		{
			// parentLayout is a shared field that the other listeners also overwrite, so it is
			// read again from the view here.
			shapeView.parentLayout = (RelativeLayout) shapeView.getParent();
			// Clicks the parent before the shape is removed. What that click does depends on the
			// listener the parent carries.
			shapeView.parentLayout.performClick();
			shapeView.parentLayout.removeView(shapeView.shapeLayout);
			ArrayList<ShapeItem> itemArrayList = EditSession.shapeItems;
			// The size is checked before the removal below. One entry here means the list will be
			// empty, so the main panel is shown again and the size and extra panels are hidden.
			if (EditSession.shapeItems.size()==1)
			{
				shapeView.mainPanel.setVisibility(View.VISIBLE);
				shapeView.sizePanel.setVisibility(View.GONE);
				shapeView.extraPanel.setVisibility(View.GONE);
			}

			if (itemArrayList.size() != 0)
			{
				for (int i = 0; i < itemArrayList.size(); i++)
				{
					// An entry matches when its index equals the shape's view id, so items must be
					// stored with that id as their index.
					if (itemArrayList.get(i).getIndex() == shapeView.shapeLayout.getId())
					{
						itemArrayList.remove(i);
					}
				}
			}
			else
			{
				itemArrayList.clear();
				Log.e(" ShapeView Else Size", "0");
			}
		}
	}
}
