/*
 * Renders a home-screen card of recent documents, or a prompt to grant access to them when
 * permission is missing. MyDocuments reads hasPermission and picks between MyDocumentsList and
 * MyDocumentsGetPermissionView. The list splits the items into columns of three, places the
 * columns in a horizontally scrolling row, and draws each entry with MyDocumentsItem. Clicks flow
 * back through the callbacks passed to MyDocuments: the permission callback comes from the card,
 * the button or both, and the item callback comes from each row.
 */
package org.mozilla.fenix.home.mydocuments.view

import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.elneren.browser.R
import org.mozilla.fenix.compose.Divider
import org.mozilla.fenix.compose.EagerFlingBehavior
import org.mozilla.fenix.home.mydocuments.MyDocumentsItem
import org.mozilla.fenix.home.mydocuments.MyDocumentsItems
import org.mozilla.fenix.theme.FirefoxTheme
import org.mozilla.fenix.ext.toMegabyteOrKilobyteString

/**
 * Top level UI for the My Documents widget.
 *
 * @param myDocumentsItems The documents to show and whether access to them was granted.
 * @param backgroundColor [Color] to be applied to the background of list.
 * @param onMyDocumentsItemClick Invoked when the user clicks on a My Documents item.
 * @param onGetPermissionClick Invoked when the user clicks on the "Get Permission" button.
 * */
@Composable
fun MyDocuments(
    myDocumentsItems: MyDocumentsItems,
    backgroundColor: Color = FirefoxTheme.colors.layer2,
    onMyDocumentsItemClick: (MyDocumentsItem, Int) -> Unit,
    onGetPermissionClick: () -> Unit
) {
    // The clickable modifier is added only when permission is missing, so the whole card then acts
    // as a permission button. When access is granted, the card itself takes no clicks and each
    // document row handles its own.
    val myDocumentsModifier = Modifier
        .fillMaxWidth()
        .let {
            if (myDocumentsItems.hasPermission) {
                it
            } else {
                it.clickable { onGetPermissionClick() }
            }
        }

    Card(
        modifier = myDocumentsModifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = backgroundColor,
        elevation = 6.dp
    ) {
        // The same hasPermission flag that picks the modifier also picks the content, so a
        // clickable card always shows the permission prompt and never the list.
        if (myDocumentsItems.hasPermission) {
            MyDocumentsList(
                list = myDocumentsItems.items,
                onMyDocumentsItemClick = onMyDocumentsItemClick
            )
        } else {
            MyDocumentsGetPermissionView(onGetPermissionClick = onGetPermissionClick)
        }
    }
}

/**
 * My Document Text Item
 */
@Composable
fun MyDocumentsItemSubText(text: String, modifier: Modifier) {
    // Text shown on a single line and cut with an ellipsis. In dark theme it uses the primary text
    // colour instead of the secondary one, so the small 12sp text keeps more contrast.
    Text(
        text = text,
        modifier = modifier,
        color = if (isSystemInDarkTheme()) FirefoxTheme.colors.textPrimary else FirefoxTheme.colors.textSecondary,
        fontSize = 12.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
private fun MyDocumentsGetPermissionView(onGetPermissionClick: () -> Unit) {
    // This view is wrapped in its own FirefoxTheme, while the list path relies on whatever theme
    // surrounds MyDocuments.
    FirefoxTheme {
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .height(70.dp)
                .fillMaxWidth()
        ) {
            // These references let the label's constraints point at the button's start edge.
            val (button, text) = createRefs()
            // The button is pinned to the end edge and centred vertically by linking both its top
            // and bottom to the parent. Its own clickable sits on top of the card-wide clickable
            // from MyDocuments, and both call the same callback.
            Box(
                modifier = Modifier
                    .background(color = Color(0xFF5BCDD3), shape = RoundedCornerShape(6.dp))
                    .clickable { onGetPermissionClick() }
                    .constrainAs(button) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
            ) {
                Box(
                    modifier = Modifier
                        .wrapContentHeight(align = Alignment.CenterVertically)
                        .wrapContentWidth(align = Alignment.CenterHorizontally)
                        .padding(vertical = 10.dp, horizontal = 18.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.max_access), color = Color.White, fontSize = 16.sp
                    )
                }
            }

            // The prompt spans from the parent's start to the button's start, and
            // fillToConstraints makes its width exactly that gap. Long text therefore wraps to at
            // most two lines and ends in an ellipsis instead of running under the button.
            Text(text = stringResource(R.string.max_allow_to_access_media_file),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .constrainAs(text) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(button.start)
                        start.linkTo(parent.start)
                        width = Dimension.fillToConstraints
                    },
                color = if (isSystemInDarkTheme()) FirefoxTheme.colors.textPrimary else FirefoxTheme.colors.textSecondary,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Individual My Document Item Text along with date and size
 */
@Composable
private fun MyDocumentsItem(
    item: MyDocumentsItem, showDividerLine: Boolean, onMyDocumentsItemClick: (MyDocumentsItem) -> Unit
) {
    // Each row is 80% of the screen width, so the next column peeks in from the side. For example,
    // a 400dp-wide screen gives rows 320dp wide and 56dp tall.
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val modifier = Modifier
        .clickable { onMyDocumentsItemClick(item) }
        .size(width = screenWidth * 0.8f, height = 56.dp)


    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = R.drawable.max_ic_pdf),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The name and the metadata row each have weight 0.5, so they split equally whatever
        // height is left in the 56dp row after the optional divider.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // File Name
            Text(
                text = item.fileName,
                modifier = Modifier
                    .weight(0.5f)
                    .padding(top = 7.dp),
                color = FirefoxTheme.colors.textPrimary,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Last Modified
            Row(
                modifier = Modifier
                    .weight(0.5f)
                    .padding(top = 3.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The relative time is computed from lastModified, which DateUtils treats as epoch
                // milliseconds. The three weights 0.3, 0.05 and 0.5 total 0.85, giving about 35%,
                // 6% and 59% of the row to the date, the separator and the size.
                MyDocumentsItemSubText(
                    text = DateUtils.getRelativeTimeSpanString(item.lastModified).toString(),
                    modifier = Modifier.weight(0.3f)
                )

                // |
                MyDocumentsItemSubText(
                    text = "|",
                    modifier = Modifier.weight(0.05f)
                )

                // File size
                MyDocumentsItemSubText(
                    text = item.size.toMegabyteOrKilobyteString().toString(),
                    modifier = Modifier.weight(0.5f)
                )
            }
            // Only entries that are not last in their column get a divider, so no line is drawn
            // under the bottom item.
            if (showDividerLine) {
                Divider()
            }
        }
    }
}


/**
 * List of My Documents items.
 *
 * @param list List of My Documents items to be displayed.
 * @param onMyDocumentsItemClick Invoked when the user clicks on a My Documents item.
 */
@Composable
private fun MyDocumentsList(
    list: List<MyDocumentsItem>,
    onMyDocumentsItemClick: (MyDocumentsItem, Int) -> Unit
) {
    // The list state is created once per composition and shared with the fling behaviour, so
    // flings act on the same scroll position as the LazyRow.
    val listState = rememberLazyListState()
    val flingBehavior = EagerFlingBehavior(state = listState)

    // Split the list into chunks of 3
    val chunkedList = list.chunked(3)

    LazyRow(
        contentPadding = PaddingValues(16.dp),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        flingBehavior = flingBehavior,
    ) {
        // Columns are keyed by position only, so changing the list order recomposes columns by
        // index.
        items(chunkedList.size) { index ->
            val chunk = chunkedList[index]
            Column(
                modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top
            ) {
                // _index counts from 0 to 2 within the column, not across the whole list. In a
                // column of three, dividers appear under positions 0 and 1.
                chunk.forEachIndexed { _index, item ->
                    MyDocumentsItem(item, _index < chunk.size - 1, {
                        // The Int passed to the callback is this position within the column. The
                        // same value therefore repeats in every column, for example the first item
                        // of each column reports 0.
                        onMyDocumentsItemClick(item, _index)
                    })
                }
            }
        }
    }
}
