/*
 * Shows a scrollable list of countries with their dialing codes and Chinese names, grouped under
 * sticky headers by the first character of each English name. onCreate fills the shared countries
 * list, works out where each group starts, and then attaches an inner adapter to a
 * StickyListHeadersListView. The adapter reads that same list and both section arrays, so they
 * must be filled before it is attached. Entries whose name starts with "#" form a pinned group at
 * the top and are shown without the "#". Taps on a row and on the title bar's left button go to
 * listener objects built with this activity.
 */
package com.landeza.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.landeza.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import app.common.StringUtil;
import app.model.StringTriple;

/**
 * Activity that holds the country data and the derived group boundaries. Its inner adapter reads
 * them through the enclosing instance instead of keeping its own copies.
 */
public class RegiestCountrySelectedActivity extends ZYTVBaseActivity{
    private View titleBar;
    private StickyListHeadersListView listView;

    private TextView titleText;
    private ImageView leftButton;
    private ImageView rightButton;

    /**
     * Index of the first row of each group, in list order. It is set once in onCreate and used by
     * every section lookup in the adapter.
     */
    private int[] sectionPositions;
    /**
     * The same start positions as boxed values, because SectionIndexer.getSections must return an
     * Object array. The section objects are therefore row numbers, not letters.
     */
    private Integer[] sections;

    private CountryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_regiest_countery_selected_activity);

        titleBar = findViewById(R.id.view_white_title_bar);

        // The title and both buttons are looked up inside the title bar view, not across the whole
        // layout.
        titleText = (TextView) titleBar.findViewById(R.id.white_title_bar_title);
        leftButton = (ImageView) titleBar.findViewById(R.id.white_title_btn_left);
        rightButton = (ImageView) titleBar.findViewById(R.id.white_title_btn_right);

        // Only the left button is used here. INVISIBLE hides the right one but keeps its space in
        // the bar.
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.INVISIBLE);

        leftButton.setOnClickListener(new RegionSelectBackListener(this));

        titleText.setText("选择国家和地区");

        listView = (StickyListHeadersListView) findViewById(R.id.sticky_list_header_list_view);

        // Order matters here. Both section arrays are computed from countries, and the adapter
        // created below reads them. If loadCountries ran later, sectionPositions would be empty
        // and getPositionForSection would then index -1.
        loadCountries();
        sectionPositions = findSectionStarts();
        sections = boxSections(sectionPositions);

        // The adapter is an inner class, so it needs this activity instance and the fields set
        // just above.
        adapter= new CountryAdapter();

        listView.setDividerHeight(1);
        listView.setAdapter(adapter);
        // Row taps go to a listener built with this activity. The adapter's getItem returns the
        // StringTriple at the tapped position.
        listView.setOnItemClickListener(new CountrySelectedListener(this));

        adapter.notifyDataSetChanged();
    }

    /**
     * Raw list of StringTriple entries. The first value is the English name, with a leading "#"
     * for the pinned group. The second is the dialing code without a "+", and the third is the
     * Chinese name. The list is created empty at construction. Calling loadCountries a second time
     * would append every entry again.
     */
    ArrayList countries = new ArrayList();

    /**
     * Appends a fixed list: eight "#"-prefixed entries first, then the rest in alphabetical order
     * of English name. findSectionStarts depends on this order, because all entries that share a
     * first character must sit next to each other. The "#" entries must stay at the front to show
     * as the top group. Some codes occur more than once, for example "1" for both United States
     * and Canada and "44" for United Kingdom and others, so a code alone does not identify an
     * entry.
     */
    private void loadCountries(){
        /*common*/
        countries.add(new StringTriple("#China", "86", "中国"));
        countries.add(new StringTriple("#Hong Kong", "852", "中国香港"));
        countries.add(new StringTriple("#Macao", "853", "中国澳门"));
        countries.add(new StringTriple("#Taiwan", "886", "中国台湾"));
        countries.add(new StringTriple("#United States", "1", "美国"));
        countries.add(new StringTriple("#Canada", "1", "加拿大"));
        countries.add(new StringTriple("#France", "33", "法国"));
        countries.add(new StringTriple("#United Kingdom", "44", "英国"));

        /*alphabetic*/
        countries.add(new StringTriple("Afghanistan", "93", "阿富汗"));
        countries.add(new StringTriple("Albania", "355", "阿尔巴尼亚"));
        countries.add(new StringTriple("Algeria", "213", "阿尔及利亚"));
        countries.add(new StringTriple("American Samoa", "684", "美属萨摩亚"));
        countries.add(new StringTriple("Andorra", "376", "安道尔"));
        countries.add(new StringTriple("Angola", "244", "安哥拉"));
        countries.add(new StringTriple("Anguilla", "1264", "安圭拉岛"));
        countries.add(new StringTriple("Antigua and Barbuda", "1268", "安提瓜和巴布达"));
        countries.add(new StringTriple("Argentina", "54", "阿根廷"));
        countries.add(new StringTriple("Armenia", "374", "亚美尼亚"));
        countries.add(new StringTriple("Aruba", "297", "阿鲁巴"));
        countries.add(new StringTriple("Australia", "61", "澳大利亚"));
        countries.add(new StringTriple("Austria", "43", "奥地利"));
        countries.add(new StringTriple("Azerbaijan", "994", "阿塞拜疆"));
        countries.add(new StringTriple("Bahamas", "1242", "巴哈马群岛"));
        countries.add(new StringTriple("Bahrain", "973", "巴林"));
        countries.add(new StringTriple("Bangladesh", "880", "孟加拉共和国"));
        countries.add(new StringTriple("Barbados", "1246", "巴巴多斯"));
        countries.add(new StringTriple("Belarus", "375", "白俄罗斯"));
        countries.add(new StringTriple("Belgium", "32", "比利时"));
        countries.add(new StringTriple("Belize", "501", "伯利兹"));
        countries.add(new StringTriple("Benin", "229", "贝宁"));
        countries.add(new StringTriple("Bermuda", "1441", "百慕大群岛"));
        countries.add(new StringTriple("Bhutan", "975", "不丹"));
        countries.add(new StringTriple("Bolivia", "591", "玻利维亚"));
        countries.add(new StringTriple("Bosnia and Herzegovina", "387", "波黑(波斯尼亚和黑塞哥维那)"));
        countries.add(new StringTriple("Botswana", "267", "博茨瓦纳"));
        countries.add(new StringTriple("Brazil", "55", "巴西"));
        countries.add(new StringTriple("Brunei Darussalam", "673", "文莱达鲁萨兰国"));
        countries.add(new StringTriple("Bulgaria", "359", "保加利亚"));
        countries.add(new StringTriple("Burkina Faso", "226", "布基纳法索"));
        countries.add(new StringTriple("Burundi", "257", "布隆迪"));
        countries.add(new StringTriple("Cambodia", "855", "柬埔寨"));
        countries.add(new StringTriple("Cameroon", "237", "喀麦隆"));
        countries.add(new StringTriple("Cape Verde", "238", "佛得角"));
        countries.add(new StringTriple("Cayman Islands", "1345", "开曼群岛"));
        countries.add(new StringTriple("Central African Republic", "236", "中非共和国"));
        countries.add(new StringTriple("Chad", "235", "乍得"));
        countries.add(new StringTriple("Chile", "56", "智利"));
        countries.add(new StringTriple("Colombia", "57", "哥伦比亚"));
        countries.add(new StringTriple("Comoros", "269", "科摩罗"));
        countries.add(new StringTriple("Congo", "242", "刚果"));
        countries.add(new StringTriple("Congo The Democratic Republic", "243", "刚果民主共和国"));
        countries.add(new StringTriple("Cook Islands", "682", "库克群岛"));
        countries.add(new StringTriple("Costa Rica", "506", "哥斯达黎加"));
        countries.add(new StringTriple("Cote D'ivoire", "225", "科特迪瓦"));
        countries.add(new StringTriple("Croatia", "385", "克罗地亚"));
        countries.add(new StringTriple("Cuba", "53", "古巴"));
        countries.add(new StringTriple("Cyprus", "357", "塞浦路斯"));
        countries.add(new StringTriple("Czech Republic", "420", "捷克共和国"));
        countries.add(new StringTriple("Denmark", "45", "丹麦"));
        countries.add(new StringTriple("Djibouti", "253", "吉布提"));
        countries.add(new StringTriple("Dominica", "1767", "多米尼克"));
        countries.add(new StringTriple("Dominican Republic", "1890", "多米尼加共和国"));
        countries.add(new StringTriple("Ecuador", "593", "厄瓜多尔"));
        countries.add(new StringTriple("Egypt", "20", "埃及"));
        countries.add(new StringTriple("El Salvador", "503", "萨尔瓦多"));
        countries.add(new StringTriple("Equatorial Guinea", "240", "赤道几内亚"));
        countries.add(new StringTriple("Eritrea", "291", "厄立特里亚"));
        countries.add(new StringTriple("Estonia", "372", "爱沙尼亚"));
        countries.add(new StringTriple("Ethiopia", "251", "埃塞俄比亚"));
        countries.add(new StringTriple("Falkland Islands", "500", "福克兰群岛"));
        countries.add(new StringTriple("Faroe Islands", "298", "法罗群岛"));
        countries.add(new StringTriple("Fiji", "679", "斐济"));
        countries.add(new StringTriple("Finland", "358", "芬兰"));
        countries.add(new StringTriple("French Guiana", "594", "法属圭亚那"));
        countries.add(new StringTriple("French Polynesia", "689", "法属玻利尼西亚"));
        countries.add(new StringTriple("Gabon", "241", "加蓬"));
        countries.add(new StringTriple("Gambia", "220", "冈比亚"));
        countries.add(new StringTriple("Georgia", "995", "格鲁吉亚"));
        countries.add(new StringTriple("Germany", "49", "德国"));
        countries.add(new StringTriple("Ghana", "233", "加纳"));
        countries.add(new StringTriple("Gibraltar", "350", "直布罗陀"));
        countries.add(new StringTriple("Greece", "30", "希腊"));
        countries.add(new StringTriple("Greenland", "299", "格陵兰岛"));
        countries.add(new StringTriple("Grenada", "1809", "格林纳达"));
        countries.add(new StringTriple("Guadeloupe", "590", "瓜德罗普"));
        countries.add(new StringTriple("Guam", "671", "关岛"));
        countries.add(new StringTriple("Guatemala", "502", "危地马拉"));
        countries.add(new StringTriple("Guernsey", "44", "根西"));
        countries.add(new StringTriple("Guinea", "224", "几内亚"));
        countries.add(new StringTriple("Guinea-Bissau", "245", "几内亚比绍共和国"));
        countries.add(new StringTriple("Guyana", "592", "圭亚那"));
        countries.add(new StringTriple("Haiti", "509", "海地"));
        countries.add(new StringTriple("Honduras", "504", "洪都拉斯"));
        countries.add(new StringTriple("Hungary", "36", "匈牙利"));
        countries.add(new StringTriple("Iceland", "354", "冰岛"));
        countries.add(new StringTriple("India", "91", "印度"));
        countries.add(new StringTriple("Indonesia", "62", "印度尼西亚"));
        countries.add(new StringTriple("Iran Islamic Republic", "98", "伊朗"));
        countries.add(new StringTriple("Iraq", "964", "伊拉克"));
        countries.add(new StringTriple("Ireland", "353", "爱尔兰"));
        countries.add(new StringTriple("Isle of Man", "44", "马恩"));
        countries.add(new StringTriple("Israel", "972", "以色列"));
        countries.add(new StringTriple("Italy", "39", "意大利"));
        countries.add(new StringTriple("Jamaica", "1876", "牙买加"));
        countries.add(new StringTriple("Japan", "81", "日本"));
        countries.add(new StringTriple("Jersey", "44", "泽西"));
        countries.add(new StringTriple("Jordan", "962", "约旦"));
        countries.add(new StringTriple("Kazakhstan", "7", "哈萨克斯坦"));
        countries.add(new StringTriple("Kenya", "254", "肯尼亚"));
        countries.add(new StringTriple("Korea Democratic People's Republic", "850", "朝鲜"));
        countries.add(new StringTriple("Korea Republic", "82", "韩国"));
        countries.add(new StringTriple("Kosovo", "381", "科索沃"));
        countries.add(new StringTriple("Kuwait", "965", "科威特"));
        countries.add(new StringTriple("Kyrgyzstan", "996", "吉尔吉斯斯坦"));
        countries.add(new StringTriple("Lao People's Democratic Republic", "856", "老挝人民民主共和国"));
        countries.add(new StringTriple("Latvia", "371", "拉脱维亚"));
        countries.add(new StringTriple("Lebanon", "961", "黎巴嫩"));
        countries.add(new StringTriple("Lesotho", "266", "莱索托"));
        countries.add(new StringTriple("Liberia", "231", "利比里亚"));
        countries.add(new StringTriple("Libyan Arab Jamahiriya", "218", "利比亚"));
        countries.add(new StringTriple("Liechtenstein", "423", "列支敦斯登"));
        countries.add(new StringTriple("Lithuania", "370", "立陶宛"));
        countries.add(new StringTriple("Luxembourg", "352", "卢森堡"));
        countries.add(new StringTriple("Macedonia", "389", "马其顿王国"));
        countries.add(new StringTriple("Madagascar", "261", "马达加斯加"));
        countries.add(new StringTriple("Malawi", "265", "马拉维"));
        countries.add(new StringTriple("Malaysia", "60", "马来西亚"));
        countries.add(new StringTriple("Maldives", "960", "马尔代夫"));
        countries.add(new StringTriple("Mali", "223", "马里"));
        countries.add(new StringTriple("Malta", "356", "马耳他"));
        countries.add(new StringTriple("Martinique", "596", "马提尼克"));
        countries.add(new StringTriple("Mauritania", "222", "毛里塔尼亚"));
        countries.add(new StringTriple("Mauritius", "230", "毛里求斯"));
        countries.add(new StringTriple("Mexico", "52", "墨西哥"));
        countries.add(new StringTriple("Moldova", "373", "摩尔多瓦"));
        countries.add(new StringTriple("Monaco", "377", "摩纳哥"));
        countries.add(new StringTriple("Mongolia", "976", "蒙古"));
        countries.add(new StringTriple("Montenegro", "382", "黑山共和国"));
        countries.add(new StringTriple("Montserrat", "1664", "蒙特塞拉特岛"));
        countries.add(new StringTriple("Morocco", "212", "摩洛哥"));
        countries.add(new StringTriple("Mozambique", "258", "莫桑比克"));
        countries.add(new StringTriple("Myanmar", "95", "缅甸"));
        countries.add(new StringTriple("Namibia", "264", "纳米比亚"));
        countries.add(new StringTriple("Nepal", "977", "尼泊尔"));
        countries.add(new StringTriple("Netherlands", "31", "荷兰"));
        countries.add(new StringTriple("Netherlands Antilles", "599", "荷属安的列斯群岛"));
        countries.add(new StringTriple("New Caledonia", "687", "新喀里多尼亚"));
        countries.add(new StringTriple("New Zealand", "64", "新西兰"));
        countries.add(new StringTriple("Nicaragua", "505", "尼加拉瓜"));
        countries.add(new StringTriple("Niger", "227", "尼日尔"));
        countries.add(new StringTriple("Nigeria", "234", "尼日利亚"));
        countries.add(new StringTriple("Norway", "47", "挪威"));
        countries.add(new StringTriple("Oman", "968", "阿曼"));
        countries.add(new StringTriple("Pakistan", "92", "巴基斯坦"));
        countries.add(new StringTriple("Palau", "680", "帕劳"));
        countries.add(new StringTriple("Panama", "507", "巴拿马"));
        countries.add(new StringTriple("Papua New Guinea", "675", "巴布亚新几内亚"));
        countries.add(new StringTriple("Paraguay", "595", "巴拉圭"));
        countries.add(new StringTriple("Peru", "51", "秘鲁"));
        countries.add(new StringTriple("Philippines", "63", "菲律宾"));
        countries.add(new StringTriple("Poland", "48", "波兰"));
        countries.add(new StringTriple("Portugal", "351", "葡萄牙"));
        countries.add(new StringTriple("Puerto Rico", "1787", "波多黎各"));
        countries.add(new StringTriple("Qatar", "974", "卡塔尔"));
        countries.add(new StringTriple("Reunion", "262", "留尼旺"));
        countries.add(new StringTriple("Romania", "40", "罗马尼亚"));
        countries.add(new StringTriple("Russian Federation", "7", "俄罗斯联邦"));
        countries.add(new StringTriple("Rwanda", "250", "卢旺达"));
        countries.add(new StringTriple("Saint Kitts and Nevis", "1869", "圣基茨和尼维斯"));
        countries.add(new StringTriple("Saint Lucia", "1758", "圣卢西亚岛"));
        countries.add(new StringTriple("Saint Vincent and the Grenadines", "1784", "圣文森特和格林纳丁斯"));
        countries.add(new StringTriple("Samoa", "684", "萨摩亚群岛"));
        countries.add(new StringTriple("San Marino", "378", "圣马力诺"));
        countries.add(new StringTriple("Saudi Arabia", "966", "沙特阿拉伯"));
        countries.add(new StringTriple("Senegal", "221", "塞内加尔"));
        countries.add(new StringTriple("Serbia", "381", "塞尔维亚"));
        countries.add(new StringTriple("Seychelles", "248", "塞舌尔"));
        countries.add(new StringTriple("Sierra Leone", "232", "塞拉利昂"));
        countries.add(new StringTriple("Singapore", "65", "新加坡"));
        countries.add(new StringTriple("Slovakia", "421", "斯洛伐克"));
        countries.add(new StringTriple("Slovenia", "386", "斯洛文尼亚"));
        countries.add(new StringTriple("Solomon Islands", "677", "所罗门群岛"));
        countries.add(new StringTriple("Somalia", "252", "索马里"));
        countries.add(new StringTriple("South Africa", "27", "南非"));
        countries.add(new StringTriple("South Sudan", "211", "南苏丹"));
        countries.add(new StringTriple("Spain", "34", "西班牙"));
        countries.add(new StringTriple("Sri Lanka", "94", "斯里兰卡"));
        countries.add(new StringTriple("Sudan", "249", "苏丹"));
        countries.add(new StringTriple("Suriname", "597", "苏里南"));
        countries.add(new StringTriple("Swaziland", "268", "斯威士兰"));
        countries.add(new StringTriple("Sweden", "46", "瑞典"));
        countries.add(new StringTriple("Switzerland", "41", "瑞士"));
        countries.add(new StringTriple("Syrian Arab Republic", "963", "阿拉伯叙利亚共和国"));
        countries.add(new StringTriple("Tajikistan", "992", "塔吉克斯坦"));
        countries.add(new StringTriple("Tanzania United Republic", "255", "坦桑尼亚"));
        countries.add(new StringTriple("Thailand", "66", "泰国"));
        countries.add(new StringTriple("Timor-Leste", "670", "东帝汶"));
        countries.add(new StringTriple("Togo", "228", "多哥"));
        countries.add(new StringTriple("Tonga", "676", "汤加"));
        countries.add(new StringTriple("Trinidad and Tobago", "1809", "特立尼达和多巴哥"));
        countries.add(new StringTriple("Tunisia", "216", "突尼斯"));
        countries.add(new StringTriple("Turkey", "90", "土耳其"));
        countries.add(new StringTriple("Turkmenistan", "993", "土库曼斯坦"));
        countries.add(new StringTriple("Turks and Caicos Islands", "1649", "特克斯和凯科斯群岛"));
        countries.add(new StringTriple("Uganda", "256", "乌干达"));
        countries.add(new StringTriple("Ukraine", "380", "乌克兰"));
        countries.add(new StringTriple("United Arab Emirates", "971", "阿拉伯联合酋长国"));
        countries.add(new StringTriple("Uruguay", "598", "乌拉圭"));
        countries.add(new StringTriple("Uzbekistan", "998", "乌兹别克斯坦"));
        countries.add(new StringTriple("Vanuatu", "678", "瓦努阿图"));
        countries.add(new StringTriple("Venezuela", "58", "委内瑞拉"));
        countries.add(new StringTriple("Viet Nam", "84", "越南"));
        countries.add(new StringTriple("Virgin Islands British", "1340", "英属维尔京群岛"));
        countries.add(new StringTriple("Yemen", "967", "也门"));
        countries.add(new StringTriple("Zambia", "260", "赞比亚"));
        countries.add(new StringTriple("Zimbabwe", "263", "津巴布韦"));
    }
    
    /**
     * Walks countries once and records the index of each row whose first character has not been
     * seen before. With this data, the eight "#" rows give a start of 0 and Afghanistan gives 8.
     * Bahamas gives 22, because the fourteen A entries fill positions 8 to 21. A letter with no
     * entry gets no group. The map only records whether a character has been seen, so a character
     * that came back after another group would not start a new group.
     */
    private int[] findSectionStarts() {
        Map sections = new HashMap();
        ArrayList sectionStarts = new ArrayList();

        for(int i = 0; i < countries.size(); ++i) {
            // substring(0, 1) needs a non-empty name and takes one UTF-16 char as the group key.
            // Every entry here has a non-empty name.
            String section = ((StringTriple)countries.get(i)).getFirst().substring(0, 1);
            if(!sections.containsKey(section)) {
                sections.put(section, i);
                sectionStarts.add(i);
            }
        }

        // Copies the boxed start list into an int array of the same length and order, for cheap
        // lookups in the adapter.
        int[] sectionBoundaries = new int[sectionStarts.size()];

        for(int i = 0; i < sectionBoundaries.length; ++i) {
            sectionBoundaries[i] = ((Integer)sectionStarts.get(i)).intValue();
        }

        return sectionBoundaries;
    }
    
    /**
     * Boxes each start position one to one, keeping order and length, so getSections can return an
     * Object array with the same indexes as sectionPositions.
     */
    private Integer[] boxSections(int[] prims) {
        Integer[] sections = new Integer[prims.length];

        for(int i = 0; i < prims.length; ++i) {
            sections[i] = Integer.valueOf(prims[i]);
        }

        return sections;
    }

    /**
     * Adapter that serves rows from countries and maps between row positions and group indexes
     * using sectionPositions. The sticky header methods reuse that mapping as header ids, so all
     * rows of one group share one header.
     */
    class CountryAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

        @Override
        public int getCount() {
            // The row count follows the shared list directly, so it is only right once
            // loadCountries has filled it.
            return countries.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the raw StringTriple, so callers must cast it the same way getView does.
            return countries.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position. This holds because the list is filled once in
            // onCreate and not reordered afterwards.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RegiestCountrySelectedActivity.CountryViewHolder holder = null;
            // Standard view recycling. A holder is created and stored in the tag only for a newly
            // inflated row. A recycled row reuses the holder from its tag, so the three
            // findViewById lookups happen once per row view, not once per bind.
            if(convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.view_phone_country_list_item, parent, false);
                holder = new RegiestCountrySelectedActivity.CountryViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (RegiestCountrySelectedActivity.CountryViewHolder)convertView.getTag();
            }

            // Every view field is set on each call, so a recycled row never keeps text from its
            // previous position.
            StringTriple item = (StringTriple)countries.get(position);

            // Strips the "#" grouping marker so "#China" shows as "China". Other names show
            // unchanged.
            String name = item.getFirst().startsWith("#") ? item.getFirst().substring(1) : item.getFirst();

            holder.name.setText(name);
            // Codes are stored as bare digits, so the "+" is added here; "86" shows as "+86".
            holder.code.setText("+" + item.getSecond());
            holder.nameCn.setText(item.getThird());
            return convertView;
        }

        @Override
        public Object[] getSections() {
            // Returns the boxed start positions. Index i in this array is the same group index
            // used by the two lookups below.
            return RegiestCountrySelectedActivity.this.sections;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Out-of-range indexes are clamped to the first or last group instead of throwing. Any
            // index equal to or above the number of groups returns the start of the last group. An
            // empty list would still fail, because the clamp then gives -1.
            if (sectionIndex >= RegiestCountrySelectedActivity.this.sectionPositions.length) {
                sectionIndex = RegiestCountrySelectedActivity.this.sectionPositions.length - 1;
            }
            else if (sectionIndex < 0) {
                sectionIndex = 0;
            }

            // After clamping, the result is the first row of the chosen group. Group 1 gives 8,
            // the row of Afghanistan.
            return RegiestCountrySelectedActivity.this.sectionPositions[sectionIndex];
        }

        @Override
        public int getSectionForPosition(int position) {
            // Finds the first group start greater than position; the group just before it holds
            // the row. Position 10 is not below 0 or 8 but is below 22, so i is 2 and the result
            // is 1, the A group. The cost is linear in the number of groups.
            for (int i = 0; i < RegiestCountrySelectedActivity.this.sectionPositions.length; i++)
            {
                if (position < RegiestCountrySelectedActivity.this.sectionPositions[i])
                {
                    // For a non-negative position, i is never 0 here, because the first start is
                    // 0. A negative position would return -1.
                    return i - 1;
                }
            }
            // No start was greater than position, so the row belongs to the last group. Position 8
            // returns 1 only because 8 is not below itself; the loop goes on to the start of 22.
            return RegiestCountrySelectedActivity.this.sectionPositions.length - 1;
        }

        /**
         * Builds the sticky header for the section that contains position. The header text is that
         * item's first character. The "#" group shows a fixed label instead of the bare symbol.
         * This text matches the header id from getHeaderId(int), because both come from the same
         * first-character grouping.
         */
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // The header is inflated from its own layout, and the text view is looked up inside
            // that new view.
            View view = getLayoutInflater().inflate(R.layout.view_phone_country_select_list_header, parent, false);
            TextView value = (TextView)view.findViewById(R.id.phone_country_select_list_header_text);

            // The header text is the first character of the row at position. Every row of a group
            // gives the same character, so it does not matter which row of the group the list
            // passes in.
            String header = ((StringTriple)countries.get(position)).getFirst().substring(0, 1);
            if(StringUtil.isEqual(header, "#")) {
                value.setText("常用");
            }else {
                value.setText(header);
            }
            return view;
        }

        @Override
        public long getHeaderId(int position) {
            // The header id is the group index from getSectionForPosition. Next-door rows with the
            // same id share one sticky header, and a new header appears at each group start.
            return getSectionForPosition(position);
        }
    }

    /**
     * Holds the three text views of one row so getView can fill them without searching the view
     * tree again. The adapter reads its private fields directly, which works because both classes
     * are nested in the same outer class.
     */
    static class CountryViewHolder {
        private TextView name;
        private TextView nameCn;
        private TextView code;

        /**
         * Expects a view inflated from the row layout. findViewById returns null for an id that
         * view lacks, and getView would then fail when it sets the text.
         */
        public CountryViewHolder(View itemView) {
            this.name = (TextView)itemView.findViewById(R.id.country_name);
            this.nameCn = (TextView)itemView.findViewById(R.id.country_name_cn);
            this.code = (TextView)itemView.findViewById(R.id.country_code);
        }
    }
}
