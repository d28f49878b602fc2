CREATE TABLE tbl_email (email_id INTEGER PRIMARY KEY AUTOINCREMENT, email_to TEXT, subject TEXT, description TEXT, email_date INTEGER, isAttachment INTEGER);
CREATE TABLE tbl_email_attachment (id INTEGER PRIMARY KEY AUTOINCREMENT, email_id INTEGER, attachment TEXT);
CREATE TABLE tbl_sms (sms_id INTEGER PRIMARY KEY AUTOINCREMENT, phone_no TEXT, message TEXT, sms_date INTEGER, isAttachment INTEGER, characters INTEGER);
CREATE TABLE tbl_sms_attachment (id INTEGER PRIMARY KEY AUTOINCREMENT, sms_id INTEGER, attachment TEXT);
CREATE TABLE tbl_music (id INTEGER PRIMARY KEY AUTOINCREMENT, music_name TEXT, music_path TEXT, album_name TEXT, album_url TEXT, singer_name TEXT, isFavorite INTEGER);
CREATE TABLE tbl_note (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, date INTEGER);
CREATE TABLE tbl_todo (id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT, priority TEXT, date INTEGER);
CREATE TABLE tbl_recording (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, record_date INTEGER, data BLOB, record_duration TEXT);
CREATE TABLE tbl_quran (id INTEGER PRIMARY KEY AUTOINCREMENT, surah_name TEXT);
CREATE TABLE tbl_quran_arabic (id INTEGER PRIMARY KEY AUTOINCREMENT, surah_id INTEGER, ayat_no INTEGER, title TEXT);
CREATE TABLE tbl_quran_english (id INTEGER PRIMARY KEY AUTOINCREMENT, surah_id INTEGER, ayat_no INTEGER, title TEXT);
CREATE TABLE tbl_quran_turkish (id INTEGER PRIMARY KEY AUTOINCREMENT, surah_id INTEGER, ayat_no INTEGER, title TEXT);
INSERT INTO tbl_quran (surah_name) VALUES ('Al-Fatiha');
INSERT INTO tbl_quran_arabic (surah_id, ayat_no, title) VALUES
 (1, 1, 'بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ'),
 (1, 2, 'الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ'),
 (1, 3, 'الرَّحْمَٰنِ الرَّحِيمِ'),
 (1, 4, 'مَالِكِ يَوْمِ الدِّينِ'),
 (1, 5, 'إِيَّاكَ نَعْبُدُ وَإِيَّاكَ نَسْتَعِينُ'),
 (1, 6, 'اهْدِنَا الصِّرَاطَ الْمُسْتَقِيمَ'),
 (1, 7, 'صِرَاطَ الَّذِينَ أَنْعَمْتَ عَلَيْهِمْ غَيْرِ الْمَغْضُوبِ عَلَيْهِمْ وَلَا الضَّالِّينَ');
INSERT INTO tbl_quran_english (surah_id, ayat_no, title) VALUES
 (1, 1, 'In the name of Allah, the Beneficent, the Merciful.'),
 (1, 2, 'Praise be to Allah, Lord of the Worlds,'),
 (1, 3, 'The Beneficent, the Merciful.'),
 (1, 4, 'Master of the Day of Judgment,'),
 (1, 5, 'Thee (alone) we worship; Thee (alone) we ask for help.'),
 (1, 6, 'Show us the straight path,'),
 (1, 7, 'The path of those whom Thou hast favoured; not (the path) of those who earn Thine anger nor of those who go astray.');
INSERT INTO tbl_quran_turkish (surah_id, ayat_no, title) VALUES
 (1, 1, 'Rahmân ve Rahîm olan Allah''ın adıyla.'),
 (1, 2, 'Hamd, âlemlerin Rabbi Allah''a mahsustur.'),
 (1, 3, 'O, Rahmân''dır, Rahîm''dir.'),
 (1, 4, 'Din gününün sahibidir.'),
 (1, 5, 'Yalnız sana ibadet eder, yalnız senden yardım dileriz.'),
 (1, 6, 'Bizi doğru yola ilet.'),
 (1, 7, 'Kendilerine nimet verdiklerinin yoluna; gazaba uğramışların ve sapmışların yoluna değil.');
